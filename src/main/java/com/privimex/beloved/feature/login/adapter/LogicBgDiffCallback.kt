/*
 * Declares the diff callback that the login background adapter uses to compare LoginBgBean items,
 * inheriting all comparison logic from SimpleDiffCallback.
 */
package com.privimex.beloved.feature.login.adapter

import com.privimex.beloved.core.recycler.diff.SimpleDiffCallback

import bean.LoginBgBean

class LogicBgDiffCallback : SimpleDiffCallback<LoginBgBean>()
