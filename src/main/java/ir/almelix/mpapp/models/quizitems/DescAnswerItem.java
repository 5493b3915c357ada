package ir.almelix.mpapp.models.quizitems;

/**
 * One part of a descriptive answer: a text and an image.
 */
public class DescAnswerItem {

    private String answerImage;
    private String answerText;

    public String getAnswerImage() {
        return answerImage;
    }

    public String getAnswerText() {
        return answerText;
    }
}
