/*
 * Binds payable accounts into radio rows and tracks a single selected position. The whole list is
 * redrawn with notifyDataSetChanged after each change, so only one radio appears checked.
 * getSelectedAccount reads the position back and returns null when nothing is chosen.
 */
package com.mobile.a407.selfserviceandroid.payment.make_payment.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mobile.a407.selfserviceandroid.databinding.PaymentListItemAccountBinding

/**
 * The accounts to pay as single-choice radio rows: the owner's name, and the account number when
 * there is one.
 */
class AccountAdapter(private var accounts: List<AccountPaymentListModel>) :
    RecyclerView.Adapter<AccountAdapter.ViewHolder>() {

    private var selectedPosition = RecyclerView.NO_POSITION

    class ViewHolder(val binding: PaymentListItemAccountBinding) : RecyclerView.ViewHolder(binding.root)

    fun updateAccounts(list: List<AccountPaymentListModel>) {
        accounts = list
        /**
         * A new list clears the selection because the old index may now point at a different
         * account.
         */
        selectedPosition = RecyclerView.NO_POSITION
        notifyDataSetChanged()
    }

    /** The "Another Account" row is picked until the user picks another. */
    fun preselectAnotherAccount() {
        // indexOfFirst returns -1, which equals NO_POSITION, when there is no "another" row, so
        // nothing is then selected.
        selectedPosition = accounts.indexOfFirst { it.id == "another" }
        notifyDataSetChanged()
    }

    /**
     * getOrNull turns NO_POSITION (-1) into null instead of throwing.
     */
    fun getSelectedAccount(): AccountPaymentListModel? = accounts.getOrNull(selectedPosition)

    override fun getItemCount() = accounts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(PaymentListItemAccountBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val account = accounts[position]
        holder.binding.tvOwnerName.text =
            if (account.accountNumber.isEmpty()) account.name else "${account.name} (${account.accountNumber})"
        holder.binding.radioButton.isChecked = position == selectedPosition
        val select = {
            selectedPosition = holder.bindingAdapterPosition
            notifyDataSetChanged()
        }
        holder.binding.radioButton.setOnClickListener { select() }
        holder.binding.root.setOnClickListener { select() }
    }
}
