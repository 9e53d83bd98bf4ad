/*
 * One object serves as both the failure and the success listener of a Play services Task, and
 * target is cast according to which callback fires. On failure it is a HandwritingSearchFragment,
 * whose status text gets a fixed message if its view still exists. On success it is a
 * SuccessCallback that receives the result.
 */
package unnamed;



import com.dradabex.R;
import com.dradabex.service.weather.WeatherService;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;


public final class MultiListener implements OnFailureListener, OnSuccessListener {
    public final int kind;
    public final Object target;

    public MultiListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFailure(Exception e) {
        HandwritingSearchFragment fragment = (HandwritingSearchFragment) this.target;
        e.getClass();
        // The task can complete after the fragment's view is gone, so the text is set only while
        // the binding exists and the fragment is added.
        if (fragment.binding != null && fragment.isAdded()) {
            CarDeviceBinding binding = fragment.binding;
            binding.getClass();
            binding.statusText.setText(fragment.getString(R.string.handwriting_model_check_failed));
        }
    }

    @Override
    public void onSuccess(Object result) {
        SuccessCallback function = (SuccessCallback) this.target;
        int initialValue = WeatherService.initialValue;
        function.invoke(result);
    }
}
