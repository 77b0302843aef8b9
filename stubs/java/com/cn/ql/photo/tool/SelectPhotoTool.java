/*
 * Stand-in for the app's photo library (com.cn.ql.photo), which no registry serves.
 * Takes a photo or picks one from the gallery, then hands on the file and a compressed copy.
 */
package com.cn.ql.photo.tool;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class SelectPhotoTool {

    private static final int TAKE_PHOTO = 0x61;
    private static final int SELECT_PHOTO = 0x62;
    private static final int MAX_SIDE = 800;

    public interface PhotoSelectListener {
        void onFinish(File outputFile, Uri outputUri);

        void onCompressionFinish(File outputFile);
    }

    private Activity act;
    private boolean compress;
    private PhotoSelectListener listener;
    private File photoFile;

    public void Init(Activity act, boolean compress, PhotoSelectListener listener) {
        this.act = act;
        this.compress = compress;
        this.listener = listener;
    }

    public void TakePhoto() {
        photoFile = new File(act.getExternalCacheDir() != null ? act.getExternalCacheDir() : act.getCacheDir(),
                "photo_" + System.currentTimeMillis() + ".jpg");
        Uri uri = FileProvider.getUriForFile(act, act.getPackageName() + ".fileprovider", photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        act.startActivityForResult(intent, TAKE_PHOTO);
    }

    public void SelectPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        act.startActivityForResult(intent, SELECT_PHOTO);
    }

    public void ActivityForResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        try {
            File file;
            if (requestCode == TAKE_PHOTO) {
                file = photoFile;
            } else if (requestCode == SELECT_PHOTO && data != null && data.getData() != null) {
                file = new File(act.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
                try (InputStream in = act.getContentResolver().openInputStream(data.getData());
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                    }
                }
            } else {
                return;
            }
            listener.onFinish(file, Uri.fromFile(file));
            listener.onCompressionFinish(compress ? compress(file) : file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private File compress(File file) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            return file;
        }
        File out = new File(act.getCacheDir(), "compress_" + file.getName());
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        }
        return out;
    }
}
