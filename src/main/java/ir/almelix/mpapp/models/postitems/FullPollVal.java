/*
 * Bundles a Poll with its list of PollItem entries under the keys poll and poll_items, read from
 * JSON in one call and written back with toJson.
 */
package ir.almelix.mpapp.models.postitems;

import app.util.JsonModelReader;

import json.JsonMapper;

import jsonannotation.JsonName;

import ir.almelix.mpapp.models.postitems.subitems.Poll;
import ir.almelix.mpapp.models.postitems.subitems.PollItem;

import java.util.List;

public class FullPollVal
{
    @JsonName(value = "poll")
    private Poll poll;
    @JsonName(value = "poll_items")
    private List<PollItem> pollItems;

    public static FullPollVal fromJson(String json)
    {
        return (FullPollVal) JsonModelReader.read(FullPollVal.class, json);
    }

    public Poll getPoll()
    {
        return poll;
    }

    /**
     * Returns the list itself, so changes made to it show in this object.
     */
    public List<PollItem> getPollItems()
    {
        return pollItems;
    }

    public String toJson()
    {
        return new JsonMapper().toJson(this);
    }
}
