/*
 * Declares a RecyclerView view holder whose only constructor is protected and takes no arguments.
 */
package com.privimex.beloved.feature.quiz.binder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class QuizAnswersViewBinderViewHolder protected constructor() :
    RecyclerView.ViewHolder((null as View?)!!)
