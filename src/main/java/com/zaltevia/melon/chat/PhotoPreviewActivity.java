/*
 * Full-screen photo viewer whose presenter receives the launching intent's extras in onStart.
 * showDetails, the DetailView callback, loads the local file if it still exists and otherwise the
 * remote image, into imageView with Glide, showing imageProgress before the load starts. A
 * PhotoPreviewLoadListener watches each load and, through onImageReady, lets the postponed enter
 * transition run.
 */
package com.zaltevia.melon.chat;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zaltevia.melon.BaseActivity;
import com.zaltevia.melon.dagger.ActivityComponent;
import com.melontechnologies.melon.R;

import app.mvp.screen.DetailPresenter;
import app.mvp.screen.DetailView;
import app.util.FileHelper;

public class PhotoPreviewActivity extends BaseActivity<DetailPresenter, DetailView> implements DetailView {
    ImageView imageView;

    ProgressBar imageProgress;

    @Override
    public void injectComponent(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call has to stay ahead
        // of it.
        supportRequestWindowFeature(1);
        setContentView(R.layout.activity_photo_preview);

        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        getPresenter().restoreState(getIntent().getExtras());
    }

    @Override
    public void showDetails(String img, String transitionName, String filePath) {

        // setTransitionName exists only from API 21, so older devices get no shared-element name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView.setTransitionName(transitionName);
        }

        PhotoPreviewLoadListener listener = new PhotoPreviewLoadListener(this);
        // DATA caches the fetched source bytes rather than the resized result.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
        // Prefer the local file when it is still present, fall back to the remote image
        if (filePath != null && !filePath.isEmpty() && FileHelper.fileExists(filePath)) {
            // Example: a filePath of "" or one naming a deleted file falls through to img; if img
            // is also null or empty, nothing loads and imageProgress is left as it was.
            imageProgress.setVisibility(View.VISIBLE);
            Glide.with(this).load(filePath).apply(options).addListener(listener).into(imageView);
        } else if (img != null && !img.isEmpty()) {
            imageProgress.setVisibility(View.VISIBLE);
            Glide.with(this).load(img).apply(options).addListener(listener).into(imageView);
        }
    }

    /**
     * Called by PhotoPreviewLoadListener once the image is shown: lets a postponed shared-element
     * enter transition run.
     */
    void onImageReady() {
        supportStartPostponedEnterTransition();
    }

    @Override
    public String getSessionId() {
        return "PHOTO_PREVIEW_SCREEN";
    }

    @Override
    public DetailView getModel() {
        return this;
    }

}
