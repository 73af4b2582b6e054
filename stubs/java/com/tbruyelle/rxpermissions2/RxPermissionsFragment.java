/*
 * Stand-in for RxPermissions 0.10.x (com.tbruyelle.rxpermissions2; not served here):
 * the fragment without a view through which RxPermissions asks the system for permissions and
 * hears the answer.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.SparseArray;

public class RxPermissionsFragment extends Fragment {

    interface Answer {
        void granted(boolean allGranted);
    }

    private final SparseArray<Answer> pending = new SparseArray<>();
    private int nextRequestCode = 1;

    void request(String[] permissions, Answer answer) {
        // Each request gets its own code, wrapping to 0 after 255; the library asks with one fixed
        // code instead.
        int requestCode = nextRequestCode++ & 0xff;
        pending.put(requestCode, answer);
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Answer answer = pending.get(requestCode);
        pending.remove(requestCode);
        if (answer == null) {
            return;
        }
        boolean allGranted = grantResults.length == permissions.length && grantResults.length > 0;
        for (int result : grantResults) {
            allGranted &= result == PackageManager.PERMISSION_GRANTED;
        }
        answer.granted(allGranted);
    }
}
