package unnamed

import android.os.Binder

/** Binder of Obd2Service; its state is read from Obd2StateHolder, not through the binder. */
class Obd2Binder : Binder()
