/*
 * Holds one nullable Integer height, mapped to the height JSON key; unlike the other models it has
 * a setter and implements Serializable.
 */
package ir.almelix.mpapp.models.postitems;

import app.util.JsonModelReader;

import json.JsonMapper;

import jsonannotation.JsonName;

import java.io.Serializable;

public class SpaceVal implements Serializable {
    private final static long serialVersionUID = 2358164521252551592L;
    @JsonName("height")
    private Integer height;

    /**
     * Declaring the one-argument constructor removes the implicit no-argument one, so this empty
     * constructor keeps new SpaceVal() available.
     */
    public SpaceVal() {
    }

    /**
     * Deserialises through JsonModelReader.read and casts the result to SpaceVal.
     */
    public static SpaceVal fromJson(String json) {
        return (SpaceVal) JsonModelReader.read(SpaceVal.class, json);
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public String toJson() {
        return new JsonMapper().toJson(this);
    }

    public SpaceVal(Integer height) {
        this.height = height;
    }
}
