/*
 * Holds one slider slide: its image, its text, and an intentType with its intentData, the same
 * pair that QuizDescAnswerModel carries; the class is read-only.
 */
package ir.almelix.mpapp.models.postitems.subitems;

/**
 * One slide of an image slider.
 */
public class Slide {

    private String img;
    private String intentData;
    private String intentType;
    private String text;

    public String getImg() {
        return img;
    }

    public String getIntentData() {
        return intentData;
    }

    public String getIntentType() {
        return intentType;
    }

    public String getText() {
        return text;
    }
}
