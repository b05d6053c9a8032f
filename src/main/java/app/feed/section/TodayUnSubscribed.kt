package app.feed.section

//未订阅卡片
data class TodayUnSubscribed(var countdown: Int? = null)
