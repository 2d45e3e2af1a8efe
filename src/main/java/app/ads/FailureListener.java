package app.ads;

import com.google.android.gms.tasks.OnFailureListener;

/** A task's failure listener (Play services' OnFailureListener). */
public interface FailureListener extends OnFailureListener {
}
