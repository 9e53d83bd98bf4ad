/*
 * Forwards a long press on a radio station row to the adapter's onStationLongClick callback,
 * passing the station and the id read from its view holder. The kind set at construction decides
 * which holder type to cast to: 0 means a grid holder, and any other value a list holder. The
 * press is reported as consumed in both branches.
 */
package unnamed;

import android.view.View;

import com.dradabex.service.radio.RadioStationEntity;

public final class RadioStationLongClickListener implements View.OnLongClickListener {
    public final RadioStationAdapter adapter;
    public final RadioStationEntity station;
    public final ViewHolderBase holder;
    public final int kind;

    public RadioStationLongClickListener(RadioStationAdapter host, RadioStationEntity rs, ViewHolderBase radioViewHolderBase, int i) {
        this.kind = i;
        this.adapter = host;
        this.station = rs;
        this.holder = radioViewHolderBase;
    }

    @Override
    public final boolean onLongClick(View unused) {
        int kind = this.kind;
        ViewHolderBase holder = this.holder;
        RadioStationEntity station = this.station;
        RadioStationAdapter adapter = this.adapter;
        switch(kind) {
            case 0:
                GridViewHolder gridHolder = (GridViewHolder)holder;
                adapter.onStationLongClick.invoke(station, gridHolder.getStationId());
                return true;
            default:
                ListViewHolder listHolder = (ListViewHolder)holder;
                adapter.onStationLongClick.invoke(station, listHolder.getStationId());
                return true;
        }
    }
}
