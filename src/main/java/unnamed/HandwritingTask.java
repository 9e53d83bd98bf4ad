/*
 * Runs one UI step for a handwriting search fragment, picked by the action code fixed at
 * construction. The steps are: attach click listeners to the visible list rows, start ink
 * recognition, report that a model download failed or succeeded, or report a failed recognition.
 * The recognition step hands the ink to the recognizer's executor and attaches success and failure
 * listeners to the resulting Task. The download and failure reports flip the fragment's
 * isHandwritingActive flag and status text, and that flag gates the recognition step. Every branch
 * touches views or shows toasts, so the task belongs on the main thread.
 */
package unnamed;

import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.dradabex.R;
import com.dradabex.ui.custom.recognition.HandwritingView;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.digitalink.recognition.internal.DigitalInkRecognizerJni;

import java.util.concurrent.Executor;

public final class HandwritingTask implements Runnable {

    /**
     * Selects the branch of run: 0 wires list rows, 1 starts recognition, 2 and 3 report a
     * download failure and success, and any other value reports a recognition failure.
     */
    public final int action;

    public final HandwritingSearchFragment fragment;

    public HandwritingTask(HandwritingSearchFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    public final void run() {
		View delete;
        HandwritingSearchFragment fragment = this.fragment;
        switch (this.action) {
            case 0:
                int last, position;
                View view;
                // getChildCount counts only the row views currently attached, so only those rows
                // get listeners. Each listener gets the adapter position from getPositionForView,
                // not the child index. For example, if adapter item 5 is at the top after
                // scrolling, the third child gets position 7.
                last = ((ListView) fragment.binding.listView).getChildCount();
                for (int i = 0; i < last; i = i + 1) {
                    view = ((ListView) fragment.binding.listView).getChildAt(i);
                    position = ((ListView) fragment.binding.listView).getPositionForView(view);
                    if (view != null) {
                        delete = view.findViewById(R.id.frame_nav_query_delete);
                    } else {
                        delete = null;
                    }
                    if (delete != null) {
                        // The delete control gets code 0 and the row itself gets code 1; a row
                        // without that control still gets the row listener.
                        delete.setOnClickListener(new SearchItemClickListener(position, fragment, 0));
                    }
                    if (view != null) {
                        view.setOnClickListener(new SearchItemClickListener(position, fragment, 1));
                    }
                }
                return;
            case 1:
                InkRecognizerClient directRecognizer;
                BoundedQueue boundedQueue;
                SearchCallback searchCallback;
                SearchCallback searchCallback2;
                Task task;
                Task task2;
				// Cases 2 and 3 turn this flag off and on, so recognition is refused until a
				// model-ready report has run.
				if (!fragment.isHandwritingActive) {
                    Toast.makeText(fragment.requireContext(), R.string.handwriting_model_not_ready, 0).show();
				} else {
                    HandwritingInk inkBuilder;
                    inkBuilder = ((HandwritingView) fragment.binding.recyclerView).getInk();
                    if (inkBuilder == null) {
                        return;
					} else {
                        // The recognizing message is shown before the recognizer checks below, and
                        // those checks return without further output.
                        fragment.binding.contentText.setVisibility(0);
                        fragment.binding.contentText.setText(fragment.getString(R.string.handwriting_recognizing));
                        boundedQueue = fragment.recognizer;
                        if (boundedQueue == null) {
                            return;
						} else {
                            searchCallback = new SearchCallback(fragment, 2);
                            searchCallback2 = new SearchCallback(fragment, 4);
                            directRecognizer = (InkRecognizerClient) boundedQueue.instance;
                            if (directRecognizer == null) {
                                return;
                            }
                            DigitalInkRecognizerJni jni = (DigitalInkRecognizerJni) directRecognizer.jniRef.get();
                            // Recognition needs an open recognizer; this fails when the reference
                            // no longer yields the native handle.
                            Checks.checkState("Recognizer has been closed", jni != null);
                            InkRecognitionCall recognitionCall = new InkRecognitionCall(directRecognizer, jni, inkBuilder, 11);
                            Executor executor = directRecognizer.executor;
                            CancellationToken token = directRecognizer.cancellationSource.getToken();
                            Checks.checkTrue(jni.b.get() > 0);
                            // If the recognizer's token is already cancelled, a cancelled task
                            // stands in and no work is scheduled.
                            if (token.isCancellationRequested()) {
                                task = Tasks.forCanceled();
                            } else {
                                // The recognition runs on the recognizer's queue and is cancelled with the recognizer
                                CancellationTokenSource source = new CancellationTokenSource();
                                TaskCompletionSource completionSource = new TaskCompletionSource<>(source.getToken());
                                CancellableExecutor cancellableExecutor = new CancellableExecutor(executor, token, source, completionSource);
                                jni.a.m(new CancellableTaskRunnable(10, jni, token, source, recognitionCall, completionSource, false), cancellableExecutor);
                                task = completionSource.getTask();
                            }
                            if (task != null) {
                                // A successful result goes through FontFallback into the callback
                                // built with code 2; a failure goes to the callback built with
                                // code 4.
                                FontFallback fontFallback = new FontFallback(searchCallback, 12);
                                task2 = task.addOnSuccessListener(new TaskListenerAdapter(fontFallback, 4));
                                if (task2 != null) {
                                    task2.addOnFailureListener(new TaskListenerAdapter(searchCallback2, 5));
                                }
                            }
                            return;
						}
					}
				}
                return;
            case 2: {
				// Reports can arrive after the view is destroyed or the fragment is detached.
				// Returning early avoids a null binding and avoids requireContext, which throws
				// when the fragment is detached.
				if (fragment.binding == null) {
					return;
				} else {
					if (!fragment.isAdded()) {
						return;
					}
				}
				// Clearing the flag makes later recognize requests show the model-not-ready toast.
				fragment.isHandwritingActive = false;
				fragment.binding.contentText.setText(fragment.getString(R.string.handwriting_download_failed));
				Toast.makeText(fragment.requireContext(), R.string.handwriting_download_failed, 1).show();
                return;
            }
            case 3:
				if (fragment.binding == null) {
					return;
				} else {
					if (!fragment.isAdded()) {
						return;
					}
				}
				fragment.isHandwritingActive = true;
				fragment.binding.contentText.setText(fragment.getString(R.string.handwriting_ready));
				// INVISIBLE hides the status text but keeps its layout space.
				fragment.binding.contentText.setVisibility(4);
				Toast.makeText(fragment.requireContext(), R.string.handwriting_model_downloaded, 0).show();
                return;
            default:
				if (fragment.binding == null) {
					return;
				} else {
					if (!fragment.isAdded()) {
						return;
					}
				}
				// Unlike case 2, this keeps isHandwritingActive set, so another recognition can be
				// started.
				fragment.binding.contentText.setText(fragment.getString(R.string.handwriting_recognition_failed));
				Toast.makeText(fragment.requireContext(), R.string.handwriting_recognition_failed, 0).show();
                return;
        }
    }
}
