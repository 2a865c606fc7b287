/*
 * Shows payment method names in a RecyclerView and lets callers fetch the method at a given index.
 * getItemCount and getItem treat a null list as empty. Binding assumes the list exists, because
 * RecyclerView only binds positions below the count.
 */
package com.dalvodex.mdjs.util.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.model.game.PaymentMethod;

import java.util.ArrayList;

public final class PaymentMethodAdapter extends RecyclerView.Adapter<PaymentMethodViewHolder> {

    private ArrayList<PaymentMethod> paymentMethods;

    public PaymentMethodAdapter(ArrayList<PaymentMethod> paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    @Override
    public final PaymentMethodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The row is inflated against the parent without being attached, so the parent's layout
        // params apply and RecyclerView adds the view itself.
        View view = inflater.inflate(R.layout.payment_method_item, parent, false);

        return new PaymentMethodViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(PaymentMethodViewHolder holder, int position) {
        PaymentMethod paymentMethod = paymentMethods.get(position);
        // A null method or a null name skips setText, so a recycled row keeps its previous name.
        if (paymentMethod != null) {
            if (paymentMethod.getPaymentMethodName() != null)
                holder.nameView.setText(paymentMethod.getPaymentMethodName());
        }
    }

    @Override
    public final int getItemCount() {
        if (paymentMethods != null) {
            return paymentMethods.size();
        } else return 0;
    }

    public final PaymentMethod getItem(int index) {
        // Returns null when the list is null or the index is at or past the end. With three
        // methods, getItem(3) returns null.
        if (paymentMethods != null && index < paymentMethods.size()) {
            return paymentMethods.get(index);
        } else return null;
    }
}
