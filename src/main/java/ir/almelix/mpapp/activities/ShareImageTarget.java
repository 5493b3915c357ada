package ir.almelix.mpapp.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import ir.almelix.mpapp.libraries.AppUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public final class ShareImageTarget extends CustomTarget {
    public final GalleryLoadTask holder;

    public ShareImageTarget(GalleryLoadTask holder) {
        this.holder = holder;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // The cast assumes the request was loaded as a Bitmap.
        Bitmap bitmap = (Bitmap) resource;
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, holder.activity.appText.getShare());
        // the image is written to the cache so it can be shared through the FileProvider
        File file = new File(holder.activity.activity.getCacheDir(), UUID.randomUUID().toString() + ".png");
        // Try-with-resources closes the stream even if compress throws. An IOException is only
        // printed, and sharing still goes ahead with whatever was written.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality value of 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Uri uri = FileProvider.c(holder.activity.activityRef, 0, "daneshyar.application.provider")
                .b(file);
        // The button is restored before the chooser opens, so it is usable again when the user
        // returns.
        holder.activity.binding.shareIc.setVisibility(View.VISIBLE);
        holder.activity.binding.shareLoading.setVisibility(View.GONE);
        holder.activity.binding.shareLayout.setEnabled(true);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setType("image/*");
        holder.activity.startActivity(Intent.createChooser(shareIntent, holder.activity.appText.getShare()));
    }

    @Override
    public void i(Drawable errorDrawable) {
        holder.activity.binding.shareIc.setVisibility(View.VISIBLE);
        holder.activity.binding.shareLoading.setVisibility(View.GONE);
        holder.activity.binding.shareLayout.setEnabled(true);
        AppUtil.showSnackbar(holder.activity.config, holder.activity.activity, holder.activity.binding.rootLayout, holder.activity.appText.getError());
    }
}
