/*
 * Shows the device's images in a full-screen pager, starting at the position given by the "index"
 * extra. onCreate loads the list through SystemImageUtils and posts message 0, and the handler
 * then builds the adapter and jumps to that page. Each page is a TPhotoView loaded by Glide and
 * tagged with its path, so the rotate action can find the visible view again. Rotate, wallpaper,
 * share and delete all act on photos.get(currentIndex), which the page listener keeps current. A
 * successful delete or wallpaper change finishes the activity.
 */
package com.cy.browser;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.cy.browser.ui.ShareDialogs;
import com.cy.browser.utils.BrowserUtils;
import com.cy.browser.utils.DeviceInfo;
import com.cy.browser.utils.ImagePickUtils;
import com.cy.browser.utils.IntentUtils;
import com.cy.browser.utils.SystemImageUtils;
import com.cy.browser.view.dialog.ActionDialog;
import com.cy.browser.view.photowall.TPhotoView;
import com.tormetra.publiccode.bean.ImageSys;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

public class PhotoWallAcitvity extends RootActivity {

    private static final String TAG = PhotoWallAcitvity.class.getSimpleName();
    private ImageView closeButton;
    private TextView pageIndicator;
    private ViewPager viewPager;
    /**
     * Replaced as a whole by loadPhotos; the adapter and the page indicator read this field
     * directly, so they always reflect the list it holds at that moment.
     */
    private List<ImageSys> photos = new ArrayList<ImageSys>();
    private RelativeLayout topBar;
    private LinearLayout bottomBar;
    private PhotoWallAdapter adapter;
    private RadioButton wallpaperButton;
    private ProgressDialog progressDialog;
    /**
     * Written by the tap callback and read later by handler message 2, which shows or hides both
     * bars to match it.
     */
    private boolean barsVisible = false;
    /**
     * Index into photos of the page on screen. It starts from the intent extra, is updated by
     * onPageSelected, and selects the photo every button acts on.
     */
    private int currentIndex = 0;
    private RadioButton rotateButton;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    try{
                        // For example, currentIndex 2 with 10 photos shows "3/10".
                        pageIndicator.setText((currentIndex+1)+"/"+photos.size());
                        adapter = new PhotoWallAdapter();
                        viewPager.setAdapter(adapter);
                        viewPager.setCurrentItem(currentIndex);
                    }catch (Exception e){
                        Intent intent1 = getIntent();
                        setResult(RESULT_OK, intent1);
                        finish();
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    if(progressDialog != null){
                        if(progressDialog.isShowing()){
                            progressDialog.dismiss();
                        }
                    }
                    // The photo arrives through the message Bundle, put there by the delete
                    // dialog's confirm callback.
                    ImageSys photoDelete = (ImageSys) msg.getData().getSerializable("photoDelete");
                    SystemImageUtils.deleteImage(photoDelete,PhotoWallAcitvity.this);
                    Toast.makeText(getApplicationContext(),getString(R.string.delete_file_succress),Toast.LENGTH_SHORT).show();
                    // RESULT_OK goes back to the caller together with the launching intent, then
                    // the activity closes.
                    Intent intent = getIntent();
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
                case 2 :
                    // Reads the flag the tap callback stored just before posting this message.
                    setBarsVisible(barsVisible);
                    break;
            }
        };
    };

    private void loadPhotos(){
        photos = SystemImageUtils.queryImages(this);
        // Posting rather than binding directly delays adapter setup until onCreate has returned,
        // which is after initViews has looked up the pager and indicator.
        handler.sendEmptyMessage(0);
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 3 matches the request code the wallpaper button passes to ImagePickUtils.pickImage.
        // The chosen image is read from DeviceInfo.tempImagePath, not from data.
        if (requestCode == 3) {    //壁纸图标选择返回
            if (resultCode != RESULT_OK) {
                return;
            }
            try {
                Uri imageUri = IntentUtils.getFileUri(this, new File(DeviceInfo.tempImagePath));
                // try-with-resources closes the stream. decodeStream returns null for data it
                // cannot decode, and then nothing is applied.
                try (InputStream in = getContentResolver().openInputStream(imageUri)) {
                    Bitmap b = BitmapFactory.decodeStream(in);
                    if(b != null) {
                        applyWallpaper(b);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets the bitmap as the system wallpaper. On success it shows a 2000 ms toast, recycles the
     * bitmap once setWallpaper has used it, and finishes. On IOException it shows the failure
     * toast and the activity stays open.
     */
    private void applyWallpaper(Bitmap b) {
        try {
            setWallpaper(b);
            BrowserUtils.showToastForDuration(PhotoWallAcitvity.this, getString(R.string.set_wallpape_succress), 2000);
            if (b != null) {
                if(!b.isRecycled()) {
                    b.recycle();
                }
            }
            finish();
        } catch (IOException e) {
            BrowserUtils.showToastForDuration(PhotoWallAcitvity.this, getString(R.string.set_wallpaper_failed), 2000);
            e.printStackTrace();
        }
    }

    /**
     * Casts the view's drawable to BitmapDrawable. A view holding another drawable type, or a null
     * view, throws here, and the rotate case catches that and shows its toast.
     */
    private Bitmap getBitmapFromView(TPhotoView view) {
        BitmapDrawable bd = (BitmapDrawable)(view.getDrawable());
        Bitmap b = bd.getBitmap();
        return b == null ? null : b;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // land
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // port
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_wall;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs first so the display size is stored in DeviceInfo before any page is laid out.
        initScreenMetrics();
        try{
            // With no extras this throws; the exception is caught and currentIndex stays 0, so the
            // pager opens on the first photo.
            currentIndex = getIntent().getExtras().getInt("index");
        }catch (Exception e){
            e.printStackTrace();
        }
        loadPhotos();
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Writes the default display's pixel width and height into static fields of DeviceInfo.
     */
    public void initScreenMetrics(){
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        DeviceInfo.displayWidth = dm.widthPixels;
        DeviceInfo.displayHeight = dm.heightPixels;
    }

    public void initViews(){
        progressDialog = new ProgressDialog(this);
        topBar = findViewById(R.id.toolbar1);
        pageIndicator = findViewById(R.id.pageindicator);
        bottomBar = findViewById(R.id.bar);
        viewPager = findViewById(R.id.photowall);
        rotateButton = findViewById(R.id.rotate_btn);
        closeButton = findViewById(R.id.closephotowall);
        ButtonClickListener buttonClickListener = new ButtonClickListener();
        rotateButton.setOnClickListener(buttonClickListener);
        findViewById(R.id.share_btn).setOnClickListener(buttonClickListener);
        wallpaperButton = findViewById(R.id.wallpaper_btn);
        //删除
        findViewById(R.id.delete_btn).setOnClickListener(buttonClickListener);
        wallpaperButton.setOnClickListener(buttonClickListener);
        closeButton.setOnClickListener(buttonClickListener);
        //滑动监听
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentIndex in step with swipes so the buttons act on the visible photo.
                currentIndex = position;
                pageIndicator.setText((currentIndex+1)+"/"+photos.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Passed to every page in instantiateItem. Each tap stores the reported flag and posts message
     * 2, so the bars change on the handler's thread.
     */
    private TPhotoView.TouchCallback  touchCallback = new TPhotoView.TouchCallback() {
        @Override
        public void onTap(boolean status) {
            barsVisible = status;
            handler.sendEmptyMessage(2);
        }
    };

    public void setBarsVisible(boolean visible){
        if(visible){
            topBar.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.VISIBLE);
        } else {
            topBar.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
        }
    }

    /**
     * One instance serves the rotate, share, wallpaper, delete and close buttons and dispatches on
     * the clicked view's id.
     */
    private class ButtonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.rotate_btn:
                    try{
                        ImageSys photo = photos.get(currentIndex);
                        // Finds the current page by the path tag set in instantiateItem; ViewPager
                        // keeps the selected page attached, so the lookup targets a live view.
                        TPhotoView view =(TPhotoView ) viewPager.findViewWithTag(photo.path);
                        Bitmap bitmap = getBitmapFromView(view);
                        // Glide reloads the bitmap the view shows now, rotates it 90 degrees, and
                        // puts the result back into the same view. Because each press starts from
                        // the displayed bitmap, two presses give 180 degrees.
                        Glide.with(PhotoWallAcitvity.this).load(bitmap).apply(RequestOptions.bitmapTransform(new RotateTransformation(90f))).into(view);
                    }catch (Exception e){
                        Toast.makeText(PhotoWallAcitvity.this,"不支持旋转",Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                    break;
                case R.id.closephotowall:
                    finish();
                    break;
                case R.id.wallpaper_btn:
                    try{
                        ImageSys photo = photos.get(currentIndex);
                        // Request code 3 routes the result to onActivityResult.
                        ImagePickUtils.pickImage(PhotoWallAcitvity.this, new File(photo.path), 3);
                    }catch (Exception e){
                    }
                    break;
                case R.id.delete_btn:
                    // Stops on an empty list so that photos.get below cannot go out of range.
                    if(photos == null || photos.size() == 0 || currentIndex < 0){
                        return;
                    }
                    // Captured as final so the dialog's confirm callback can send this photo in
                    // message 1.
                    final ImageSys photo = photos.get(currentIndex);
                    final ActionDialog dialog = new ActionDialog(PhotoWallAcitvity.this, new ActionDialog.ActionListener() {
                        @Override
                        public void onConfirm() {
                            progressDialog.setMessage(getResources().getString(R.string.progress_loading));
                            progressDialog.show();
                            // The progress dialog is shown first; handler message 1 then dismisses
                            // it, deletes the image and closes the activity.
                            Message message = handler.obtainMessage();
                            message.what = 1;
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("photoDelete",photo);
                            message.setData(bundle);
                            handler.sendMessage(message);
                        }

                        @Override
                        public void onCancel() {

                        }
                    },R.style.ActionDialog);
                    dialog.setDialogTitle(getString(R.string.image_are_you_delete));
                    dialog.setCancelText("取消");
                    dialog.setConfirmText("确认");
                    dialog.setCancelable(true);
                    dialog.show();
                    dialog.showResult();
                    break;
                case R.id.share_btn:
                    if(photos == null || photos.size() == 0 || currentIndex < 0){
                        return;
                    }
                    ImageSys imageSys = photos.get(currentIndex);
                    // Shares by file path, passing BrowserActivity.wxApi to the share dialog.
                    ShareDialogs.showImageShareDialog(PhotoWallAcitvity.this, imageSys.path, BrowserActivity.wxApi);
                    break;
            }
        }
    }


    /**
     * Creates one TPhotoView per position on demand and removes it when the pager discards that
     * position.
     */
    public class PhotoWallAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // The page object returned by instantiateItem is the view itself, so identity
            // comparison is enough.
            return view == o;
        }

        @Override
        public int getItemPosition(Object object) {
            // Uses the default PagerAdapter result, which treats every existing page as unchanged.
            return super.getItemPosition(object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View viewToRemove = (View) object;
            if (viewToRemove != null) {
                container.removeView(viewToRemove);
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            String path = photos.get(position).path;
            TPhotoView photoView = new TPhotoView(container.getContext());
            Glide.with(container.getContext()).load(path).into(photoView);
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The path tag is the key the rotate action uses to find this view.
            photoView.setTag(path);
            photoView.setTouchCallBack(touchCallback);
            return photoView;
        }
    }

    /**
     * 旋转
     */
    static class RotateTransformation extends BitmapTransformation {

        /**
         * Angle in degrees that transform applies, fixed when the object is built.
         */
        private float degrees = 0f;

        public RotateTransformation( float degrees) {
            this.degrees = degrees;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            // The final true turns on bitmap filtering, which smooths the rotated pixels.
            return Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(),
                    toTransform.getHeight(), matrix, true);
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

        }
    }
}
