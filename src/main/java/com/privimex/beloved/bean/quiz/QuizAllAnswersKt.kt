package com.privimex.beloved.bean.quiz

/**
 * Splits answerKeyword on commas into three slots. Missing or blank parts become "?". For example,
 * "a,,c,d" gives ("a", "?", "c"), and parts past the third are ignored.
 */
fun QuizAllAnswers?.getAnswerKeyWord(): Triple<String, String, String> {
    // A null receiver yields all placeholders.
    if (this == null) return Triple("?", "?", "?")

    if (answerKeyword.isNullOrBlank().not()) {
        try {
            val str = answerKeyword?.split(",") ?: arrayListOf()
            var one: String = "?"
            var two: String = "?"
            var three: String = "?"
            str.forEachIndexed { i, s ->
                when (i) {
                    0 -> {
                        one = if (s.isBlank()) {
                            "?"
                        } else {
                            s
                        }
                    }
                    1 -> {
                        two = if (s.isBlank()) {
                            "?"
                        } else {
                            s
                        }
                    }
                    2 -> {
                        three = if (s.isBlank()) {
                            "?"
                        } else {
                            s
                        }
                    }
                }
            }
            return Triple(one, two, three)
        } catch (_: Throwable) {
            return Triple("?", "?", "?")
        }
    } else return Triple("?", "?", "?")
}
