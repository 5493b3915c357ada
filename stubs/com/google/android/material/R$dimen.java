// Stand-in for Material Components' R.dimen: the predictive-back dimens, defined in the app's resources.
package com.google.android.material;

public final class R$dimen {
    public static int m3_back_progress_side_container_max_scale_x_distance_grow =
            ir.almelix.mpapp.R.dimen.m3_back_progress_side_container_max_scale_x_distance_grow;
    public static int m3_back_progress_side_container_max_scale_x_distance_shrink =
            ir.almelix.mpapp.R.dimen.m3_back_progress_side_container_max_scale_x_distance_shrink;
    public static int m3_back_progress_side_container_max_scale_y_distance =
            ir.almelix.mpapp.R.dimen.m3_back_progress_side_container_max_scale_y_distance;
}
