/*
 * Holds the image, texts and colours of one intro page as read from JSON. The colours are kept as
 * the raw strings sent, so the caller parses them before use, and absent ones stay null.
 */
package ir.almelix.mpapp.models;

/**
 * One page of the intro slider.
 */
public class IntroItemsItem {

    private String backgroundColor;
    private String description;
    private String img;
    private String text;
    private String textColor;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getDescription() {
        return description;
    }

    public String getImg() {
        return img;
    }

    public String getText() {
        return text;
    }

    public String getTextColor() {
        return textColor;
    }
}
