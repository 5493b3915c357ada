package ir.almelix.mpapp.models.postitems.subitems;

/**
 * The box drawn around a text block (TextVal.box). Nothing reads its settings yet.
 */
public class Box {
}
