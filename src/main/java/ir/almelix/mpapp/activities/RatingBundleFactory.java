/*
 * Bundleable.Creator that rebuilds an ExoPlayer Rating from a Bundle by reading the rating type
 * and delegating to the CREATOR of the matching rating class. It also holds a static helper that
 * sets an EditText's typeface from the app's environment font.
 */
package ir.almelix.mpapp.activities;

import android.os.Bundle;
import android.widget.EditText;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.HeartRating;
import com.google.android.exoplayer2.PercentageRating;
import com.google.android.exoplayer2.Rating;
import com.google.android.exoplayer2.StarRating;
import com.google.android.exoplayer2.ThumbRating;

import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.models.AppConfig;

public final class RatingBundleFactory implements Bundleable.Creator<Rating> {
    public static void applyFont(AppConfig config, FontProvider fontProvider, boolean bold, EditText text) {
        // The bold flag is passed to FontProvider together with the configured environment font
        // name.
        text.setTypeface(fontProvider.getTypeface(config.getFontOfAppEnvironment(), bold));
    }

    @Override
    public Rating fromBundle(Bundle bundle) {
        // "0" is the bundle key of the rating type field
        int ratingType = bundle.getInt("0", -1);
        Rating rating;
        // Types map as 0 to heart, 1 to percentage, 2 to star and 3 to thumb. A missing key reads
        // as -1, and -1, like any other value, throws IllegalArgumentException.
        if (ratingType != 0) {
            if (ratingType != 1) {
                if (ratingType != 2) {
                    if (ratingType != 3) {
                        throw new IllegalArgumentException("Unknown RatingType: " + ratingType);
                    }
                    rating = ThumbRating.CREATOR.fromBundle(bundle);
                } else {
                    rating = StarRating.CREATOR.fromBundle(bundle);
                }
            } else {
                rating = PercentageRating.CREATOR.fromBundle(bundle);
            }
        } else {
            rating = HeartRating.CREATOR.fromBundle(bundle);
        }
        return rating;
    }
}
