/*
 * Offers a single-choice list of region names, each with a checkbox. map holds the checked
 * position, selected records its index and mDataBean its bean, and isCbChecked tells callers
 * whether a choice exists. Tapping a row toggles its checkbox. The checkbox listener updates this
 * state and refreshes the list, then the row listener receives getData. The onBind flag stops
 * checkbox changes made while binding from triggering another refresh.
 */
package com.sw.clothingstore.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.sw.clothingstore.R;
import com.sw.clothingstore.bean.mine.AddressBean;
import com.sw.clothingstore.holder.SelectAddressHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectAddressAdapter extends RecyclerView.Adapter {
    private AddressBean.DataBean mDataBean;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    private List<AddressBean.DataBean> mData;
    /**
     * -1 means nothing is selected.
     */
    private int selected = -1;
    /**
     * Holds at most one key after a check, because each check clears the map first.
     */
    private Map<Integer, Boolean> map = new HashMap<>();
    private boolean isCbChecked = false;
    /**
     * True only while onBindViewHolder restores a checkbox's state.
     */
    private boolean onBind;
    /**
     * Overwritten on every bind, so it refers to the most recently bound row.
     */
    private SelectAddressHolder selectAddressHolder;

    public SelectAddressAdapter(Context context) {
        mContext = context;
        mData = new ArrayList<>();
        mDataBean = new AddressBean.DataBean();
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        selectAddressHolder = (SelectAddressHolder) holder;
        holder.itemView.setOnClickListener(view -> {
            ((SelectAddressHolder) holder).mCbAddressArea.setChecked(!((SelectAddressHolder) holder).mCbAddressArea.isChecked());
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getData(), position);
            }
        });
        for (int i=0; i<mData.size(); i++) {
            selectAddressHolder.mTvAddressArea.setText(mData.get(position).getChinaRegionName());
        }

        // The listener is attached before the state is restored below, so those setChecked calls
        // run it with onBind true and do not call notifyDataSetChanged during binding.
        selectAddressHolder.mCbAddressArea.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Clearing first keeps a single choice: checking row 2 while row 0 is checked
                    // leaves map as {2=true} and selected as 2, and the refresh then unchecks row
                    // 0.
                    map.clear();
                    map.put(position, true);
                    mDataBean = mData.get(position);
                    selected = position;
                    isCbChecked = true;
                } else {
                    map.remove(position);
                    // selected returns to -1 only when no position is left checked.
                    if (map.size() == 0) {
                        selected = -1;
                    }
                    // Unchecks made while binding unselected rows leave isCbChecked alone, so
                    // scrolling does not erase an existing choice.
                    if (!onBind) {
                        isCbChecked = false;
                    }
                }
                if (!onBind) {
                    notifyDataSetChanged();
                }
            }
        });
        onBind = true;
        // Holders are reused, so each row's checkbox and text selection are restored from map by
        // position instead of being left from the previous row.
        if (map != null && map.containsKey(position)) {
            selectAddressHolder.mCbAddressArea.setChecked(true);
            selectAddressHolder.mTvAddressArea.setSelected(true);
        } else {
            selectAddressHolder.mCbAddressArea.setChecked(false);
            selectAddressHolder.mTvAddressArea.setSelected(false);
        }
        onBind = false;

    }
    public boolean getChecked() {
        return isCbChecked;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_address_name, parent, false);
        return new SelectAddressHolder(view);
    }

    public void setData(List<AddressBean.DataBean> data) {
        mData.clear();
        if (data != null && data.size() > 0) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public int getPosition() {
        return selected;
    }

    /**
     * Only -1 clears map, and any value sets isCbChecked; checkboxes follow map, not selected.
     */
    public void setSelection(int selected) {
        if (selected == -1) {
            map = new HashMap<>();
        }
        this.selected = selected;
        isCbChecked = true;
        notifyDataSetChanged();
    }
    /**
     * Does not notify, so the view keeps showing old rows until setData or another notify.
     */
    public void clearData() {
        mData.clear();
    }
    /**
     * Returns the last checked bean, or the empty bean made in the constructor if none was ever
     * checked; unchecking does not reset it.
     */
    public AddressBean.DataBean getData() {
        return mDataBean;
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, AddressBean.DataBean dataBean, int position);
    }
}
