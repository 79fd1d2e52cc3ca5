/*
 * Shows discovered Bluetooth devices as a list of names and reports taps to the callback given at
 * construction. submitList swaps in a whole new list and redraws every row, and each bound row
 * carries a click listener holding the device at its position.
 */
package org.solvofen.rowmate.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.solvofen.rowmate.R;
import org.solvofen.rowmate.bluetooth.ConnectionOrchestrator.DiscoveredDevice;

public class DevicesRcyAdapter extends RecyclerView.Adapter<DevicesRcyAdapter.Holder> {

    private final String TAG = "DevicesAdapter";

    private List<DiscoveredDevice> devList = new ArrayList<>();
    private final OnDeviceClick listener;

    public DevicesRcyAdapter(OnDeviceClick onDeviceClick) {
        listener = onDeviceClick;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_device, parent, false);

        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DiscoveredDevice device = devList.get(position);

        holder.textView.setText(device.device.getName());

        // The listener is set on every bind, so a recycled row always reports the device it
        // currently shows rather than one bound earlier.
        holder.itemView.setOnClickListener(v -> listener.onClick(device));
    }

    @Override
    public int getItemCount() {
        return devList.size();
    }

    public void submitList(List<DiscoveredDevice> list) {
        // The list is kept by reference, not copied, and notifyDataSetChanged rebinds all rows
        // with no item diffing; a null list throws here before anything is replaced.
        Log.d(TAG, "submitList: " + list.size());
        devList = list;
        notifyDataSetChanged();
    }

    static public class Holder extends RecyclerView.ViewHolder {

        final TextView textView;

        Holder(View viewItem) {
            super(viewItem);
            textView = viewItem.findViewById(R.id.txw_rowerName);
        }
    }

    public interface OnDeviceClick {
        void onClick(DiscoveredDevice discoveredDevice);
    }
}
