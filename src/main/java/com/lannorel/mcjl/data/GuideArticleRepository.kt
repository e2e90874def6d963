/*
 * Supplies the guide articles that HealthActivity and FeedingAmountActivity list and
 * ArticleDetailActivity opens by category name and sortOrder. Each category has its own small
 * built-in set, kept in code in the shape DiscoverRepository uses for its articles; sortOrder is
 * unique within a category only.
 */
package com.lannorel.mcjl.data

import com.lannorel.mcjl.model.GuideArticle

object GuideArticleRepository {

    enum class Category { HEALTH, FEEDING }

    /** Articles of [category] in ascending sortOrder. */
    fun list(category: Category): List<GuideArticle> = when (category) {
        Category.HEALTH -> healthArticles
        Category.FEEDING -> feedingArticles
    }.sortedBy { it.sortOrder }

    /** The article of [category] with this sortOrder, or null when there is none. */
    fun find(category: Category, sortOrder: Int): GuideArticle? =
        list(category).firstOrNull { it.sortOrder == sortOrder }

    private val healthArticles = listOf(
        GuideArticle(0, "疫苗接种时间表", "幼宠首免到成年加强，一次看懂", "疫苗,幼宠", "img_hot_article_1", buildString {
            append("幼犬幼猫一般在 6～8 周龄开始第一针疫苗，之后每隔 3～4 周加强一次，共 2～3 针，最后一针后约两周再接种狂犬疫苗。")
            append("\n\n成年后每年加强一次核心疫苗；接种前确认宠物精神、食欲和体温正常，近期没有腹泻或呕吐。")
            append("\n\n接种后留院观察 30 分钟，回家一周内不要洗澡，避免剧烈运动；若出现面部肿胀或呼吸急促，请立即就医。")
        }),
        GuideArticle(1, "定期驱虫指南", "体内外驱虫的频率与注意事项", "驱虫,预防", "img_hot_article_2", buildString {
            append("体内驱虫可清除蛔虫、绦虫等肠道寄生虫，幼宠每月一次，成年后每 3 个月一次。")
            append("体外驱虫预防跳蚤和蜱虫，常外出的宠物建议每月一次。")
            append("\n\n按体重选择剂量，不要把狗用药给猫使用；体外滴剂用药后 48 小时内不要洗澡。")
            append("\n\n驱虫后个别宠物会短暂食欲下降或软便，一般一两天恢复；持续不适请咨询兽医。")
        }),
        GuideArticle(2, "宠物生病的信号", "这些变化提醒你该去看兽医了", "健康,观察", "img_hot_article_3", buildString {
            append("宠物不会说话，身体不适常表现为行为变化：食欲明显下降、精神萎靡、躲起来不愿互动。")
            append("\n\n要留意的信号包括：连续呕吐或腹泻超过一天、排尿困难、呼吸急促、牙龈发白、突然消瘦或体重大增。")
            append("\n\n平时记录体重和饮食，有变化时对照记录，就诊时把情况告诉兽医，能帮助更快找到原因。")
        }),
    )

    private val feedingArticles = listOf(
        GuideArticle(0, "按年龄体重算喂食量", "幼宠、成年、老年的每日用量参考", "喂食量,体重", "img_hot_article_4", buildString {
            append("每日喂食量主要取决于体重和年龄：幼宠生长快，按体重需要的热量约是成年的两倍；老年宠物活动少，应适当减少。")
            append("\n\n先按粮袋上的体重对照表给量，再每两周称一次体重：体重上升就减少一成，下降就增加一成。")
            append("\n\n零食和辅食的热量不要超过全天的一成，并从主粮中扣除。")
        }),
        GuideArticle(1, "一天喂几顿合适", "按时定量，养成规律的进食习惯", "喂食,规律", "img_hot_article_5", buildString {
            append("三个月以下的幼宠每天喂 3～4 顿，半岁前每天 3 顿，成年后每天 2 顿，早晚各一次。")
            append("\n\n每顿固定时间和地点，吃完 20 分钟后收走食盆，避免一直放着让宠物随吃随停。")
            append("\n\n换粮要用 7 天逐步过渡，新旧粮按比例混合，减少肠胃不适。")
        }),
        GuideArticle(2, "不能喂的食物", "巧克力、洋葱、葡萄等常见禁忌", "禁忌,安全", "img_hot_article_6", buildString {
            append("巧克力、咖啡和茶含有对猫狗有毒的成分，少量也可能引起呕吐、心跳加快。")
            append("洋葱、大蒜、韭菜会破坏红细胞，葡萄和葡萄干可能导致肾损伤。")
            append("\n\n木糖醇、酒精、生面团、煮熟的骨头同样危险；猫还要避免百合花和牛奶。")
            append("\n\n如果误食，请记下吃了什么、吃了多少，尽快联系兽医，不要自行催吐。")
        }),
    )
}
