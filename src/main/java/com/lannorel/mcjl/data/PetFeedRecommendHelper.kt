/*
 * Turns a pet's breed text and birthday into a daily feeding range string. resolvePetType
 * classifies the breed into a PetType, and resolveAgeStage buckets the birthday into an AgeStage.
 * recommendRange looks the pair up in a fixed table, with dogs further split by membership in
 * smallDogBreeds. computeDailyRecommend chains the three and formats the result as "min-maxg", the
 * shape that PetFeedingRepository parses back.
 */
package com.lannorel.mcjl.data

import com.lannorel.mcjl.model.MyPet
import java.time.Instant
import java.time.LocalDate
import java.time.Period
import java.time.ZoneId

/**
 * 每日推荐喂食量计算：品种 + 年龄（生日）。
 */
object PetFeedRecommendHelper {

    enum class PetType {
        CAT,
        DOG,
        SMALL_MAMMAL,
        BIRD,
        REPTILE_FISH,
        OTHER,
    }

    enum class AgeStage {
        BABY,   // 幼年
        ADULT,  // 成年
        SENIOR, // 老年
    }

    private val dogBreeds = setOf(
        "柯基", "金毛", "泰迪", "哈士奇", "萨摩耶", "博美", "柴犬", "边境牧羊犬", "阿拉斯加",
        "法国斗牛犬", "贵宾犬", "拉布拉多", "德国牧羊犬", "比熊", "雪纳瑞",
    )

    /**
     * Only consulted in the DOG branch of recommendRange; any dog outside it, including breeds
     * matched only by the 犬 or 狗 substring, gets the larger-dog ranges.
     */
    private val smallDogBreeds = setOf("柯基", "博美", "泰迪", "比熊", "雪纳瑞", "法国斗牛犬", "柴犬")

    private val smallMammalBreeds = setOf("兔子", "仓鼠", "龙猫", "荷兰猪", "蜜袋鼯")

    private val birdBreeds = setOf("鹦鹉", "文鸟", "虎皮鹦鹉")

    private val reptileFishBreeds = setOf("乌龟", "观赏鱼")

    /** 根据品种解析宠物大类 */
    fun resolvePetType(breed: String): PetType {
        val b = breed.trim()
        if (b.isEmpty()) return PetType.OTHER
        // Order matters here: exact set matches come first, then substring checks. So a breed
        // containing both 犬 and 猫 resolves to DOG, and an unknown breed containing neither falls
        // to OTHER.
        return when {
            smallMammalBreeds.contains(b) -> PetType.SMALL_MAMMAL
            birdBreeds.contains(b) -> PetType.BIRD
            reptileFishBreeds.contains(b) -> PetType.REPTILE_FISH
            dogBreeds.contains(b) || b.contains("犬") || b.contains("狗") -> PetType.DOG
            b.contains("猫") -> PetType.CAT
            else -> PetType.OTHER
        }
    }

    /** 根据生日毫秒解析年龄阶段 */
    fun resolveAgeStage(birthdayMillis: Long): AgeStage {
        // A missing birthday (zero or negative millis) is treated as adult instead of being
        // computed.
        if (birthdayMillis <= 0L) return AgeStage.ADULT
        val birth = Instant.ofEpochMilli(birthdayMillis).atZone(ZoneId.systemDefault()).toLocalDate()
        val age = Period.between(birth, LocalDate.now())
        // Example: a pet born 6 years 11 months ago gives 83 months, so ADULT; at 7 full years it
        // becomes SENIOR. A future birthday yields a negative period and lands in BABY.
        val ageMonths = age.years * 12 + age.months
        return when {
            ageMonths < 12 -> AgeStage.BABY
            age.years >= 7 -> AgeStage.SENIOR
            else -> AgeStage.ADULT
        }
    }

    /** 返回每日推荐喂食量文案，如「45-75g」 */
    fun computeDailyRecommend(pet: MyPet): String {
        val type = resolvePetType(pet.breed)
        val stage = resolveAgeStage(pet.birthdayMillis)
        val (min, max) = recommendRange(type, stage, pet.breed)
        // For example, breed 柯基 aged three years resolves to DOG, small and ADULT, giving
        // "55-95g".
        return "$min-${max}g"
    }

    private fun recommendRange(type: PetType, stage: AgeStage, breed: String): Pair<Int, Int> {
        val smallDog = smallDogBreeds.contains(breed.trim())
        return when (type) {
            PetType.CAT -> when (stage) {
                AgeStage.BABY -> 25 to 40
                AgeStage.ADULT -> 45 to 65
                AgeStage.SENIOR -> 40 to 55
            }
            PetType.DOG -> when {
                smallDog && stage == AgeStage.BABY -> 45 to 75
                smallDog && stage == AgeStage.ADULT -> 55 to 95
                smallDog && stage == AgeStage.SENIOR -> 50 to 85
                !smallDog && stage == AgeStage.BABY -> 90 to 150
                !smallDog && stage == AgeStage.ADULT -> 110 to 190
                else -> 100 to 170
            }
            PetType.SMALL_MAMMAL -> when (stage) {
                AgeStage.BABY -> 5 to 12
                AgeStage.ADULT -> 10 to 25
                AgeStage.SENIOR -> 8 to 20
            }
            PetType.BIRD -> when (stage) {
                AgeStage.BABY -> 8 to 18
                AgeStage.ADULT -> 12 to 28
                AgeStage.SENIOR -> 10 to 24
            }
            PetType.REPTILE_FISH -> when (stage) {
                AgeStage.BABY -> 2 to 6
                AgeStage.ADULT -> 3 to 10
                AgeStage.SENIOR -> 2 to 8
            }
            PetType.OTHER -> when (stage) {
                AgeStage.BABY -> 30 to 50
                AgeStage.ADULT -> 45 to 65
                AgeStage.SENIOR -> 40 to 60
            }
        }
    }
}
