/*
 * Diff callback for GameStartCommentBean that adds nothing to SimpleDiffCallback.
 */
package com.privimex.beloved.feature.game.adapter

import com.privimex.beloved.core.recycler.diff.SimpleDiffCallback
import app.gamestart.GameStartCommentBean

class GameStartCommentDiffCallback : SimpleDiffCallback<GameStartCommentBean>()
