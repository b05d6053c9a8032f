/*
 * Paints a single row's view with the color resource carried by a LoginBgBean.
 */
package com.privimex.beloved.feature.login.adapter

import androidx.recyclerview.widget.RecyclerView

import com.privimex.beloved.databinding.ItemLoginBgBinding

import bean.LoginBgBean

import app.extensions.ResourceUtils

class LoginBgViewHolder(
    val binding: ItemLoginBgBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(bean: LoginBgBean?) {
        // A null bean or a null color id returns early without setting any color, so a recycled
        // view keeps the color from its previous item.
        binding.bgView.setBackgroundColor(ResourceUtils.getColor(bean?.bgColorResId ?: return))
    }


}
