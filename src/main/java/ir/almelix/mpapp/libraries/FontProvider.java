/*
 * Loads six font families from the app's assets once, at construction, each in a regular and a
 * bold face, and maps a lowercase family name to one of them. The family comes from the
 * "user_selected_font" entry in the default shared preferences when that entry is set and not
 * empty, and otherwise from the app default the caller passes. changeFont writes that entry. Names
 * outside the six known families fall back to the bold Vazir face.
 */
package ir.almelix.mpapp.libraries;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;

@SuppressWarnings("all")
public final class FontProvider {

    public final Typeface va;
    public final Typeface vb;

    public final Typeface sg;
    public final Typeface sgb;

    public final Typeface sl;
    public final Typeface slb;

    public final Typeface ys;
    public final Typeface ysb;

    public final Typeface ss;
    public final Typeface ssb;

    public final Typeface da;
    public final Typeface dab;

    /**
     * Kept so the preference lookups and changeFont can reach the default shared preferences after
     * construction.
     */
    public final Context context;

    /**
     * All twelve faces are created eagerly, so every listed asset file must exist; later calls
     * only pick among the already loaded objects.
     */
    public FontProvider(Context context){
        this.va = Typeface.createFromAsset(context.getAssets(),  "fonts/vazir.ttf");
        this.vb = Typeface.createFromAsset(context.getAssets(),  "fonts/vazirb.ttf");

        this.sg = Typeface.createFromAsset(context.getAssets(),  "fonts/shabnam.ttf");
        this.sgb = Typeface.createFromAsset(context.getAssets(),  "fonts/shabnamb.ttf");

        this.sl = Typeface.createFromAsset(context.getAssets(),  "fonts/sahel.ttf");
        this.slb = Typeface.createFromAsset(context.getAssets(),  "fonts/sahelb.ttf");

        this.ys = Typeface.createFromAsset(context.getAssets(),  "fonts/yekan.ttf");
        this.ysb = Typeface.createFromAsset(context.getAssets(),  "fonts/yekanb.ttf");

        this.ss = Typeface.createFromAsset(context.getAssets(),  "fonts/sans.ttf");
        this.ssb = Typeface.createFromAsset(context.getAssets(),  "fonts/sansb.ttf");

        this.da = Typeface.createFromAsset(context.getAssets(),  "fonts/dana.ttf");
        this.dab = Typeface.createFromAsset(context.getAssets(),  "fonts/danab.ttf");

        this.context = context;
    }

    /**
     * Matching is exact and case-sensitive: ("sahel", false) gives sl, while ("Sahel", false) or
     * an unknown name gives vb, the bold face, even though bold is false. A null name throws
     * NullPointerException from the string switch.
     */
    public Typeface getTypeface(String appDefault,boolean bold){
        // This start value is what every unmatched name returns, in both branches.
        Typeface fontXf = vb;
        if (bold) {
            switch (appDefault) {
                case "vazir":
                    fontXf =  vb;
                    break;
                case "shabnam":
                    fontXf =  sgb;
                    break;
                case "sahel":
                    fontXf =  slb;
                    break;
                case "yekan":
                    fontXf =  ysb;
                    break;
                case "sans":
                    fontXf = ssb;
                    break;
                case "dana":
                    fontXf = dab;
                    break;
                default:
                    break;
            }
        } else {
            switch (appDefault) {
                case "vazir":
                    fontXf =  va;
                    break;
                case "shabnam":
                    fontXf =  sg;
                    break;
                case "sahel":
                    fontXf =  sl;
                    break;
                case "yekan":
                    fontXf =  ys;
                    break;
                case "sans":
                    fontXf =  ss;
                    break;
                case "dana":
                    fontXf =  da;
                    break;
                default:
                    break;
            }
        }
        return fontXf;
    }

    public Typeface getPreferredTypeface(String appDefault,boolean bold){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        String userSelectedFont = sp.getString("user_selected_font", "");
        // An empty stored value means no user choice; it is also what comes back when the key was
        // never written.
        if ( userSelectedFont.equals("") ){
            userSelectedFont = appDefault;
        }
        return getTypeface(userSelectedFont,bold);
    }

    /**
     * Resolves the name by the same rule as getPreferredTypeface but returns the name itself,
     * which may be any stored string and not only a known family.
     */
    public String getPreferredFontName(String appDefault){
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        String userSelectedFont = sp.getString("user_selected_font", "");
        if ( userSelectedFont.equals("") ){
            userSelectedFont = appDefault;
        }
        return userSelectedFont;
    }

    /**
     * Saves the font the user picked in settings, as the lowercase name getTypeface knows.
     */
    public void changeFont(String font){
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("user_selected_font", font.toLowerCase()).apply();
    }

}
