/*
 * Feeds a list of LoginBgBean items into plain background views, handing LogicBgDiffCallback to
 * the base adapter for list diffing. Each row is inflated from ItemLoginBgBinding, and binding
 * delegates to LoginBgViewHolder.
 */
package com.privimex.beloved.feature.login.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.privimex.beloved.core.recycler.adapter.SimpleDiffAdapter
import com.privimex.beloved.databinding.ItemLoginBgBinding

import bean.LoginBgBean

class LoginBgAdapter : SimpleDiffAdapter<LoginBgBean, LoginBgViewHolder>(LogicBgDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoginBgViewHolder {
        return LoginBgViewHolder(
            ItemLoginBgBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * Any exception thrown while binding is swallowed. A null list or an out-of-range position
     * yields null from getOrNull, so the row is left unbound.
     */
    override fun onBindViewHolder(holder: LoginBgViewHolder, position: Int) = runCatching {
        items?.getOrNull(position)?.let(holder::bind)
        // This forces the lambda to return Unit even when let returns null, so getOrElse yields
        // Unit and matches the override's return type.
        Unit
    }.getOrElse { /* Ignored */ }

}
