package unnamed;

import androidx.compose.runtime.MutableState;

/** A screen with a dropdown: whether it is open, and the chosen option's index. */
public class DropdownHost {
    public MutableState dropdownVisible;
    public int selectedIndex;
}
