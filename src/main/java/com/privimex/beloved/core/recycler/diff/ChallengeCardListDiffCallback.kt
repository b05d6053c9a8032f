package com.privimex.beloved.core.recycler.diff

/**
 * Challenge list rows of any type, compared by equality.
 */
class ChallengeCardListDiffCallback : SimpleDiffCallback<Any>()
