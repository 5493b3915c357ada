package ir.almelix.mpapp.models.postitems.subitems;

/**
 * One styled span of a text block (TextVal.spans). Nothing reads its settings yet.
 */
public class Span {
}
