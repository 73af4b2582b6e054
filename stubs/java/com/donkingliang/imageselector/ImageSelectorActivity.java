/*
 * Stand-in for donkingliang's ImageSelector (com.donkingliang.imageselector; not served here):
 * a screen without a view of its own that opens the system's image picker (ACTION_GET_CONTENT
 * for images, or ACTION_PICK from the media store where nothing answers that), copies the chosen
 * pictures into the app's cache folder and returns their file paths under
 * ImageSelectorUtils.SELECT_RESULT. Declared in the app's manifest.
 */
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.donkingliang.imageselector.utils.ImageSelectorUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImageSelectorActivity extends Activity {

    public static final String EXTRA_SINGLE = "single";
    public static final String EXTRA_MAX_COUNT = "max_select_count";

    private static final int PICK = 1;
    private int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(android.R.style.Theme_Translucent_NoTitleBar);
        super.onCreate(savedInstanceState);
        boolean single = getIntent().getBooleanExtra(EXTRA_SINGLE, false);
        maxCount = single ? 1 : Math.max(1, getIntent().getIntExtra(EXTRA_MAX_COUNT, 1));
        if (savedInstanceState != null) {
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        if (pick.resolveActivity(getPackageManager()) == null) {
            pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        try {
            startActivityForResult(pick, PICK);
        } catch (ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK) {
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            // Pictures beyond maxCount are silently dropped after picking, since the system picker
            // sets no limit; the library's own gallery stops further picks while choosing.
            if (paths.size() >= maxCount) {
                break;
            }
            String path = toFile(uri);
            if (path != null) {
                paths.add(path);
            }
        }
        Intent result = new Intent();
        result.putStringArrayListExtra(ImageSelectorUtils.SELECT_RESULT, paths);
        setResult(RESULT_OK, result);
        finish();
    }

    /** A file path for the picture: its own for a file Uri, else a copy in the cache folder. */
    private String toFile(Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File dir = new File(getCacheDir(), "image_selector");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        // Each copy gets a new name ending in .jpg whatever its real format; the library instead
        // returns the picture's own path from the media store.
        File target = new File(dir, System.nanoTime() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return target.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            target.delete();
            return null;
        }
    }
}
