/*
 * Holds the key string for each supported app market, with each one decoded when the object is
 * built, and picks which market this build targets.
 */
package ir.almelix.mpapp.libraries;

import strings.StringDecoder;

public final class MarketInfo {
    /**
     * UpdateMarketTask compares these keys against currentMarket to choose which update intent to
     * launch.
     */
    public final String bazaarKey = StringDecoder.decode(-272396797357L);
    public final String myketKey = StringDecoder.decode(-319641437613L);
    public final String googlePlayKey = StringDecoder.decode(-345411241389L);
    public final String privateKey = StringDecoder.decode(-392655881645L);
    /**
     * currentMarket is the same reference as bazaarKey. So UpdateMarketTask's first equals check
     * matches, and its other market branches are not reached with these values.
     */
    public final String currentMarket = bazaarKey;
    public final boolean enabled = true;

    public MarketInfo() {
        // the decoded values are not kept
        StringDecoder.decode(-427015620013L);
        StringDecoder.decode(-508619998637L);
        StringDecoder.decode(-684713657773L);
        StringDecoder.decode(-723368363437L);
        StringDecoder.decode(-830742545837L);
        StringDecoder.decode(-839332480429L);
        StringDecoder.decode(-847922415021L);
        StringDecoder.decode(-856512349613L);
        StringDecoder.decode(-925231826349L);
        StringDecoder.decode(-1066965747117L);
        StringDecoder.decode(-1260239275437L);
        StringDecoder.decode(-1453512803757L);
        StringDecoder.decode(-1474987640237L);
        StringDecoder.decode(-1496462476717L);
        StringDecoder.decode(-1517937313197L);
        StringDecoder.decode(-1539412149677L);
        StringDecoder.decode(-1560886986157L);
        StringDecoder.decode(-1582361822637L);
        StringDecoder.decode(-1758455481773L);
        StringDecoder.decode(-1767045416365L);
    }
}
