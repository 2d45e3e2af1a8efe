/*
 * Opens a file the app has downloaded when the user taps the download notice. A view intent
 * carrying the file's URI and MIME type is started from the given activity, and a toast is shown
 * when no installed app can show that type.
 */
package app.ads;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.dorletec.template.WebViewActivity;

/** The download notice's action: opens the downloaded file in an app that shows its type. */
public final class OpenDownloadAction implements View.OnClickListener {
    public final WebViewActivity activity;
    public final Uri fileUri;
    public final String mimeType;
    public final String fileName;

    public OpenDownloadAction(WebViewActivity activity, Uri fileUri, String mimeType, String fileName) {
        this.activity = activity;
        this.fileUri = fileUri;
        this.mimeType = mimeType;
        this.fileName = fileName;
    }

    @Override
    public void onClick(View view) {
        // The read-grant flag lets the receiving app read the URI for this one intent.
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(fileUri, mimeType)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "No app can open " + fileName, Toast.LENGTH_LONG).show();
        }
    }
}
