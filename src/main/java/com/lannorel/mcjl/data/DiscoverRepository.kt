/*
 * Supplies the fixed discover-screen entries and a built-in set of recipe articles that are stored
 * through LitePal and read back from it. article() builds each article in memory from its title,
 * summary, tag string, image name and a body text that one of the body functions assembles.
 * ensureSeedArticles writes these articles to the database and uses sortOrder to tell whether one
 * is already stored. loadHotArticles returns only stored rows, so seeding must run first for the
 * built-in articles to appear.
 */
package com.lannorel.mcjl.data

import android.graphics.Color
import com.lannorel.mcjl.model.HotArticle
import org.litepal.LitePal

object DiscoverRepository {

    /**
     * Builds a new list of six entries on every call. Color.parseColor turns each "#RRGGBB" string
     * into an opaque ARGB int and throws IllegalArgumentException on a malformed string, so a bad
     * literal fails here at call time.
     */
    fun defaultEntries(): List<DiscoverEntry> = listOf(
        DiscoverEntry("食材库", "安全食材", "🥩", Color.parseColor("#FFF0F3")),
        DiscoverEntry("营养剂库", "营养指南", "💊", Color.parseColor("#F0F7FF")),
        DiscoverEntry("红黑榜", "可食禁忌", "📋", Color.parseColor("#F0FFF4")),
        DiscoverEntry("食谱大全", "美味自制", "🍳", Color.parseColor("#FFFBF0")),
        DiscoverEntry("兽药查询", "药品参考", "🏥", Color.parseColor("#F5F3FF")),
        DiscoverEntry("喂食计算", "科学喂养", "🍖", Color.parseColor("#FFF7F0"))
    )

    // Saves every built-in article whose sort order is not stored yet.
    fun ensureSeedArticles() {
        // Runs one lookup query per built-in article, fourteen in all. Matching is by sortOrder
        // alone: a stored row with sortOrder 3 stops article 3 from being saved even if its text
        // has changed here. So edits to built-in content never reach rows already stored, and
        // repeat calls add nothing.
        allArticles().forEach { article ->
            if (findArticleBySortOrder(article.sortOrder) == null) article.save()
        }
    }

    /**
     * Ascending sortOrder lists the built-in articles 0 to 13 in declared order; any other stored
     * rows fall in by their own sortOrder.
     */
    fun loadHotArticles(): List<HotArticle> =
        LitePal.order("sortOrder asc").find(HotArticle::class.java)

    /**
     * The number is passed as a string bind argument for the placeholder. The call returns null
     * when no row matches, and if several rows share the value, only the first one found is
     * returned.
     */
    fun findArticleBySortOrder(sortOrder: Int): HotArticle? =
        LitePal.where("sortOrder = ?", sortOrder.toString())
            .findFirst(HotArticle::class.java)

    /**
     * The two lists are concatenated, so sortOrder values must stay unique across both (currently
     * 0 to 9 and 10 to 13). ensureSeedArticles treats a value that is already taken as already
     * seeded.
     */
    private fun allArticles(): List<HotArticle> = seedArticles() + extraRecipes()

    private fun seedArticles(): List<HotArticle> = listOf(
        article(0, "鸡胸肉南瓜粥", "适合消化不良的猫咪，营养又暖胃", "易消化,营养", "img_hot_article_1", bodyChickenPumpkin()),
        article(1, "三文鱼蔬菜卷", "富含Omega-3，美毛护肤首选", "美毛,高蛋白", "img_hot_article_2", bodySalmonRoll()),
        article(2, "牛肉西兰花饭", "均衡蛋白与膳食纤维，狗狗活力餐", "高蛋白,均衡", "img_hot_article_3", bodyBeefBroccoli()),
        article(3, "鸭肉梨子清火汤", "夏季降火润燥，适口性佳", "清火,夏季", "img_hot_article_4", bodyDuckPear()),
        article(4, "虾仁胡萝卜蒸蛋", "幼宠离乳期软食推荐", "幼宠,软食", "img_hot_article_5", bodyShrimpEgg()),
        article(5, "兔肉燕麦粥", "低敏配方，肠胃敏感犬适用", "低敏,养胃", "img_hot_article_6", bodyRabbitOat()),
        article(6, "鳕鱼紫薯泥", "低脂高营养，体重管理辅助", "低脂,体重管理", "img_hot_article_7", bodyCodPurple()),
        article(7, "火鸡蔓越莓饭", "抗氧化零食餐，节假日加餐", "抗氧化,加餐", "img_hot_article_8", bodyTurkeyCranberry()),
        article(8, "猪肝菠菜补铁碗", "贫血恢复期营养加强", "补铁,营养", "img_hot_article_9", bodyLiverSpinach()),
        article(9, "酸奶蓝莓冻", "夏日降温小点心，适量喂食", "零食,夏季", "img_hot_article_10", bodyYogurtBlueberry())
    )

    /**
     * These image names repeat ones used in seedArticles, so imageName is not unique; only
     * sortOrder tells articles apart.
     */
    private fun extraRecipes(): List<HotArticle> = listOf(
        article(10, "鸡胸肉西蓝花鲜食", "均衡日常鲜食，猫狗皆宜", "鲜食,日常", "img_hot_article_3", bodyChickenBroccoli()),
        article(11, "羊肉红薯能量碗", "冬季保暖高蛋白，适合户外犬", "高蛋白,冬季", "img_hot_article_4", bodyLambSweetPotato()),
        article(12, "金枪鱼黄瓜拌饭", "清爽低卡，夏季开胃餐", "低脂,夏季", "img_hot_article_5", bodyTunaCucumber()),
        article(13, "奶酪南瓜小方", "补钙零食，训练奖励首选", "补钙,零食", "img_hot_article_6", bodyCheesePumpkin()),
    )

    /**
     * Returns an unsaved HotArticle, and the order argument becomes sortOrder, the seeding key.
     * tags is one string with labels joined by a comma and no spaces, for example "低敏,养胃".
     */
    private fun article(
        order: Int, title: String, summary: String, tags: String,
        imageName: String, body: String
    ) = HotArticle().apply {
        this.title = title
        this.summary = summary
        this.tags = tags
        this.imageName = imageName
        this.body = body
        this.sortOrder = order
    }

    /**
     * Each append adds text with no separator, so sentences join directly. An append that starts
     * with "\n\n" opens a new paragraph, which gives three paragraphs per body; the other body
     * functions follow the same pattern.
     */
    private fun bodyChickenPumpkin() = buildString {
        append("鸡胸肉南瓜粥是家养猫狗常见的温和辅食，特别适合肠胃敏感、刚做完驱虫或轻微腹泻后的恢复期。")
        append("鸡胸肉提供优质蛋白且脂肪含量较低，南瓜富含可溶性膳食纤维，有助于调节排便并保护胃黏膜。")
        append("\n\n制作时建议选用去皮鸡胸肉，先白水煮熟后撕成细丝；南瓜去皮去籽后蒸至软糯，与鸡肉按 1:1 比例混合，")
        append("可少量加入宠物专用益生菌。首次喂食请从平时主食的 10% 开始，连续观察 48 小时无软便再逐步增加。")
        append("\n\n注意：不要加盐、酱油、洋葱蒜类等调味品；若宠物对禽肉过敏或正在执行处方粮治疗，请先咨询兽医。")
        append("每周作为辅食 2～3 次即可，不可替代完整均衡的主粮。")
    }

    private fun bodySalmonRoll() = buildString {
        append("三文鱼富含 EPA 与 DHA，有助于改善皮毛干燥、减少瘙痒，是猫狗美毛食谱中的经典食材。")
        append("搭配胡萝卜、菠菜等蔬菜，可补充胡萝卜素与叶酸，让营养更均衡。")
        append("\n\n选购三文鱼需确认来源可靠，建议彻底蒸熟或煮熟，避免生食带来的寄生虫风险。")
        append("去刺后将鱼肉捣成泥，蔬菜焯水切碎，用少量宠物专用鱼油拌匀即可。每次喂食量不超过日粮的 15%，")
        append("肥胖或胰腺炎病史的宠物应减量。")
        append("\n\n对鱼类过敏的个体可能出现呕吐、红疹，请立即停用。幼宠、孕宠可在兽医指导下适量添加。")
        append("保存时冷藏 24 小时内食用完毕，切勿反复加热。")
    }

    private fun bodyBeefBroccoli() = buildString {
        append("牛肉西兰花饭适合活动量较大的成年犬，牛肉提供铁、锌与完整氨基酸，西兰花富含维生素 C 与植物化学物，")
        append("有助于抗氧化。建议牛肉选瘦部位，焯水去浮沫后切丁，西兰花焯水 1 分钟保持脆嫩。")
        append("\n\n可与少量糙米或燕麦同煮，增加饱腹感。首次添加牛肉需观察是否出现皮肤瘙痒或耳部发红等过敏迹象。")
        append("大型犬单次可给 80～120 克熟肉，小型犬 30～50 克，具体按体重 2% 原则调整。")
        append("\n\n不建议给猫长期高比例牛肉饭，猫对牛蛋白过敏比例相对较高。")
        append("若宠物有肾结石或高尿酸问题，请咨询医生控制红肉摄入频率。")
    }

    private fun bodyDuckPear() = buildString {
        append("鸭肉性凉，梨子生津，二者搭配适合夏季或易上火、眼屎增多的宠物。")
        append("鸭肉蛋白质丰富且致敏性通常低于鸡肉，适合部分敏感体质尝试。")
        append("梨子需去核，仅取果肉少量添加，避免糖分过高。")
        append("\n\n制作汤品时鸭肉冷水下锅，撇净浮沫后小火炖 40 分钟，加入梨子块再炖 10 分钟，取汤拌粮或作辅食。")
        append("汤汁需冷却至室温再喂，避免烫伤食道。")
        append("\n\n糖尿病、肥胖宠物应控制梨子用量。腹泻期间不宜食用性凉食材。")
        append("若同时服用中药或处方，请先与兽医确认是否相冲。")
    }

    private fun bodyShrimpEgg() = buildString {
        append("虾仁胡萝卜蒸蛋口感细腻，适合离乳期幼犬幼猫或术后恢复期。")
        append("虾仁需去壳去虾线，胡萝卜蒸熟压泥，鸡蛋只取蛋黄或全蛋视年龄而定，蒸 8～10 分钟至完全凝固。")
        append("\n\n虾仁属于高嘌呤食材，有泌尿系统结石史的宠物应避免。")
        append("首次尝试虾仁请单独测试过敏。蒸蛋不加盐，可用少量温水调稀便于舔食。")
        append("\n\n成体宠物仅作加餐，不宜每日大量食用蛋白以免营养失衡。")
        append("剩余食物冷藏不超过 12 小时，加热需完全热透。")
    }

    private fun bodyRabbitOat() = buildString {
        append("兔肉属于少见蛋白源，常用于低敏处方或排除饮食试验。")
        append("燕麦提供缓释碳水与 β-葡聚糖，有助于稳定血糖与肠道菌群。")
        append("兔肉需彻底煮熟，去除多余脂肪。")
        append("\n\n建议与兽医沟通后再用于过敏排查期，避免同时混喂多种新蛋白。")
        append("粥状质地适合老年宠物或牙齿不佳个体。每 2 周可评估一次体重与被毛状态。")
        append("\n\n兔肉成本较高，可与其他低敏蛋白轮换。储存时分装冷冻，解冻后一次吃完，勿常温放置超过 2 小时。")
    }

    private fun bodyCodPurple() = buildString {
        append("鳕鱼脂肪低、蛋白高，紫薯富含花青素与膳食纤维，适合需要控制热量的绝育后宠物。")
        append("鳕鱼蒸熟剔骨，紫薯蒸熟压泥，按 1:1 混合，可加入少量清水调节稠度。")
        append("\n\n紫薯食用过多可能导致胀气，首次从拇指大小开始。鳕鱼需确认无骨，避免卡喉。")
        append("每周 1～2 次，配合低脂主粮效果更佳。")
        append("\n\n肾功能不全宠物需限制磷摄入，请遵医嘱调整鱼类比例。对紫色食物不耐受的个体如出现软便可暂停紫薯。")
    }

    private fun bodyTurkeyCranberry() = buildString {
        append("火鸡肉比鸡胸肉更瘦，适合节日加餐；蔓越莓含原花青素，有助于泌尿道健康，但市售果干糖分高，")
        append("建议使用少量新鲜蔓越莓或兽医认可的提取物。")
        append("\n\n火鸡需全熟，蔓越莓切碎拌入，总量不超过日粮 5%。猫对酸味接受度差异大，可逐步适应。")
        append("有糖尿病史者慎用水果。")
        append("\n\n节日大餐避免喂食骨头、奶油、巧克力等人类食物。若出现呕吐、精神差，及时就医。")
    }

    private fun bodyLiverSpinach() = buildString {
        append("猪肝含铁丰富，菠菜含叶酸，适合贫血检查指标偏低或产后恢复期，但肝脏维生素 A 含量高，不可过量。")
        append("建议每周不超过 2 次，每次肝脏不超过 10 克/kg 体重。")
        append("\n\n肝脏需浸泡去血水后快炒或蒸熟，菠菜焯水去草酸。")
        append("可与主粮拌匀，观察粪便颜色变化，过量可能腹泻。")
        append("\n\n怀孕宠物、幼宠慎用高剂量肝脏。正在服用补血制剂时请咨询是否重复补铁。")
    }

    private fun bodyYogurtBlueberry() = buildString {
        append("无糖宠物酸奶含益生菌，蓝莓提供抗氧化物质，冷冻后可在夏季作为舔食丰容零食。")
        append("选用无木糖醇、无添加糖的产品，蓝莓整颗需对小型犬压碎防呛。")
        append("\n\n每次 1～2 勺酸奶配 5～8 颗蓝莓，冷冻 2 小时后取出。乳糖不耐受宠物可选宠物专用羊奶粉冻。")
        append("糖尿病患者减少蓝莓用量。")
        append("\n\n零食总热量不超过日需 10%。食用后清洁嘴周，避免蓝莓渍毛。若出现腹胀、放屁增多，减少乳制品比例。")
    }

    /**
     * This body and the three after it belong to extraRecipes, which stores them as sortOrder 10
     * to 13.
     */
    private fun bodyChickenBroccoli() = buildString {
        append("鸡胸肉西蓝花鲜食是日常自制猫饭的入门配方，鸡胸肉提供完整蛋白，西蓝花富含维生素 K 与膳食纤维。")
        append("建议鸡肉白水煮熟后切丁，西蓝花焯水 1 分钟切碎，按 2:1 比例混合。")
        append("\n\n可加入少量宠物专用钙粉或鱼油，首次从日粮 10% 开始替换。成猫每日鲜食不超过总摄入 30%，")
        append("犬可适当提高至 40%。不加盐、不加洋葱蒜类。")
        append("\n\n西蓝花食用过多易胀气，观察 48 小时排便情况。对十字花科蔬菜敏感的个体如出现软便可减少用量。")
    }

    private fun bodyLambSweetPotato() = buildString {
        append("羊肉性温，红薯提供缓释碳水，适合冬季或户外活动量大的犬只。")
        append("羊肉选瘦部位，冷水下锅焯水去浮沫，红薯去皮蒸至软糯，与羊肉按 1:1 拌匀。")
        append("\n\n首次尝试羊肉需单独测试 3 天观察是否过敏。大型犬单次可给 100～150 克熟肉，小型犬 40～60 克。")
        append("每周 2～3 次，不宜每日大量红肉。")
        append("\n\n猫对羊肉接受度个体差异大，可少量尝试。肥胖、胰腺炎病史者请控制脂肪比例，去掉可见肥油。")
    }

    private fun bodyTunaCucumber() = buildString {
        append("水浸金枪鱼（无盐）搭配黄瓜丝，夏季可带来清爽口感并补充水分。")
        append("黄瓜需去皮去籽切丝，金枪鱼沥干后与少量糙米或主粮拌匀，总量不超过日粮 15%。")
        append("\n\n金枪鱼不宜作为长期主食，高汞风险需控制频率，建议每周不超过 2 次。")
        append("猫对鱼类适口性通常较好，犬可适量添加。")
        append("\n\n选用宠物专用或人类水浸无盐产品，避免油浸或调味罐头。开封后冷藏 24 小时内用完，室温放置不超过 2 小时。")
    }

    /**
     * Used by sortOrder 13, the last built-in article; its text has no trailing newline, so the
     * last paragraph ends the body.
     */
    private fun bodyCheesePumpkin() = buildString {
        append("低盐宠物奶酪与南瓜泥混合后切成小块，冷冻定型，可作为训练奖励或丰容零食。")
        append("南瓜蒸熟压泥，奶酪选低乳糖宠物专用款，按 1:1 混合后冷藏 2 小时切方。")
        append("\n\n每次奖励 1～2 小块，全天零食热量不超过日需 10%。乳糖不耐受宠物可能出现软便，可换羊奶酪或减少用量。")
        append("\n\n不适合作为正餐替代，糖尿病或肥胖宠物应咨询兽医后使用。制作时不添加糖、巧克力或 xylitol 等有害成分。")
    }
}
