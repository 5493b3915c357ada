/*
 * One option of a question: its number, title and image.
 */
package ir.almelix.mpapp.models.quizitems;

/**
 * One option of a quiz question.
 */
public class OptionsItem {

    /**
     * An Integer, so an option read without a number has null here, and unboxing that into an int
     * throws.
     */
    private Integer aNum;
    private String img;
    private String title;

    public Integer getANum() {
        return aNum;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }
}
