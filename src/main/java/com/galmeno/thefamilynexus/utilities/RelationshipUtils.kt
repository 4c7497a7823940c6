/*
 * Converts life event type codes, given as Int or as numeric String, into red or green icons and
 * name strings, falling back to the OTHER type when a code is unknown or cannot be parsed; it also
 * sorts spouse relationships and wraps event joins. Relationship naming runs in two stages.
 * getRelationshipNumbers follows each person's master link back to the record whose master
 * contains SELF, counting generations up and down in one mutable RelationshipWrapper.
 * getRelationshipName then turns those counts and the person's gender into a localized phrase.
 * Both stages are suspend functions because each step queries FNDatabaseManager, and a -1 count
 * means no usable path, so getRelationship returns an empty string.
 */
package com.galmeno.thefamilynexus.utilities

import android.content.Context
import android.support.annotation.DrawableRes
import android.support.annotation.IntDef
import android.support.annotation.StringRes
import com.galmeno.thefamilynexus.R
import com.galmeno.thefamilynexus.data.LifeEventJoin
import com.galmeno.thefamilynexus.database.data.tables.Person
import com.galmeno.thefamilynexus.database.data.tables.Relationship
import com.galmeno.thefamilynexus.database.wrappers.LifeEventWrapper
import com.galmeno.thefamilynexus.managers.FNDatabaseManager
import java.util.Collections
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Helpers that map life event types to resources and build the name of a person's relationship to the user.
 */
object RelationshipUtils {

    /**
     * Event type codes stored as numbers; the String overloads below parse text into these values,
     * and OTHER is the fallback for anything they do not recognize.
     */
    @LifeEventTypes
    const val BIRTH = 1
    @LifeEventTypes
    const val MARRIAGE = 2
    @LifeEventTypes
    const val RESIDENCE = 3
    @LifeEventTypes
    const val OTHER = 4
    @LifeEventTypes
    const val DEATH = 5
    @LifeEventTypes
    const val BURIAL = 6
    @LifeEventTypes
    const val MILITARY_SERVICE = 7
    @LifeEventTypes
    const val OCCUPATION = 8
    @LifeEventTypes
    const val NATURALIZATION = 9

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(BIRTH, MARRIAGE, RESIDENCE, BURIAL, OTHER, NATURALIZATION, OCCUPATION, DEATH, MILITARY_SERVICE)
    annotation class LifeEventTypes

    /**
     * Zero serves both as the key for the user's own generation and as a count of no steps, and 1
     * marks one step away; getRelationshipName compares counts against these to pick a naming
     * branch.
     */
    val DIRECT_LINE_ANCESTRY = 0
    val SECONDARY_LINE_ANCESTRY = 1
    val USER_GENERATION = 0

    /**
     * Indexed first by generations up from the user (ancestry count), then by generations down
     * from that ancestor (descendant count), so [1][1] is brother and [2][2] cousin. Entry [0][0]
     * names the user's spouse and is used only when the path crossed a wife link. Larger counts
     * are clamped to the last entry of each map in getRelationshipName.
     */
    val DECENDENCY_MALE_NAMES = mapOf(
            USER_GENERATION to mapOf(
                    DIRECT_LINE_ANCESTRY to R.string.relationship_husband,
                    1 to R.string.relationship_son,
                    2 to R.string.relationship_grand_son
            ),
            DIRECT_LINE_ANCESTRY + 1 to mapOf(
                    DIRECT_LINE_ANCESTRY to R.string.relationship_father,
                    1 to R.string.relationship_brother,
                    2 to R.string.relationship_nephew,
                    3 to R.string.relationship_grand_nephew
            ),
            DIRECT_LINE_ANCESTRY + 2 to mapOf(
                    DIRECT_LINE_ANCESTRY to R.string.relationship_grand_father,
                    1 to R.string.relationship_uncle,
                    2 to R.string.relationship_cousin
            )
    )

    /**
     * Same layout as the male table; both must keep matching keys, because getRelationshipName
     * reads relationshipTable.size and the inner sizes from whichever table the gender selects.
     */
    val DECENDENCY_FEMALE_NAMES = mapOf(
            USER_GENERATION to mapOf(
                    DIRECT_LINE_ANCESTRY to R.string.relationship_wife,
                    1 to R.string.relationship_daughter,
                    2 to R.string.relationship_grand_daughter
            ),
            DIRECT_LINE_ANCESTRY + 1 to mapOf(
                    DIRECT_LINE_ANCESTRY to R.string.relationship_mother,
                    1 to R.string.relationship_sister,
                    2 to R.string.relationship_niece,
                    3 to R.string.relationship_grand_niece
            ),
            DIRECT_LINE_ANCESTRY + 2 to mapOf(
                    DIRECT_LINE_ANCESTRY to R.string.relationship_grand_mother,
                    1 to R.string.relationship_aunt,
                    2 to R.string.relationship_cousin
            )
    )

    /**
     * Cousin ordinals, indexed by the smaller count minus SKIP_POSITION_NAMES, so a count of 2
     * maps to index 0 (first); the array size also caps the ancestry count that can be named at
     * 19.
     */
    val POSITION_NAMES = arrayOf(
            R.string.relationship_first, R.string.relationship_second, R.string.relationship_third, R.string.relationship_fourth, R.string.relationship_fifth,
            R.string.relationship_sixth, R.string.relationship_seventh, R.string.relationship_eighth, R.string.relationship_ninth, R.string.relationship_tenth,
            R.string.relationship_eleventh, R.string.relationship_twelfth, R.string.relationship_thirteenth, R.string.relationship_fourteenth, R.string.relationship_fifteenth,
            R.string.relationship_sixteenth, R.string.relationship_seventeenth, R.string.relationship_eighteenth, R.string.relationship_nineteenth, R.string.relationship_twentieth)

    /**
     * How many times removed, indexed by the gap between the counts minus SKIP_REPETITION_NAMES,
     * so a gap of 1 uses index 0; the array size caps the descendant count at 19.
     */
    val REPETITION_NAMES = arrayOf(
            R.string.relationship_once, R.string.relationship_twice, R.string.relationship_thrice, R.string.relationship_four, R.string.relationship_five,
            R.string.relationship_six, R.string.relationship_seven, R.string.relationship_eight, R.string.relationship_nine, R.string.relationship_ten,
            R.string.relationship_eleven, R.string.relationship_twelve, R.string.relationship_thirteen, R.string.relationship_fourteen, R.string.relationship_fifteen,
            R.string.relationship_sixteen, R.string.relationship_seventeen, R.string.relationship_eighteen, R.string.relationship_nineteen, R.string.relationship_twenty
    )

    /**
     * Ordinal suffix written after a number by repetitionSufix; indexes 0 and 1 share one
     * resource, and any number of 4 or more uses the last entry.
     */
    val REPETITION_SUFFIX = arrayOf(R.string.relationship_suffix_empty, R.string.relationship_suffix_empty, R.string.relationship_suffix_second, R.string.relationship_suffix_third, R.string.relationship_suffix_fourth)
    val GREAT_PREFFIX = R.string.relationship_prefix_great
    val GRAND_PREFFIX = R.string.relationship_prefix_grand
    val SPOUSE_ANCESTRY = R.string.relationship_sufix_in_law
    val REPETITION_NAME_SUFFIX = R.string.relationship_sufix_removed
    val DEFAULT_RELATION_NAME = R.string.relationship_relative
    val RALTIONSHIP_ME = R.string.relationship_self
    /**
     * Offsets into the two arrays above: cousins start two generations up, and removal starts at a
     * gap of one.
     */
    val SKIP_POSITION_NAMES = 2
    val SKIP_REPETITION_NAMES = 1
    /**
     * A person whose master field contains this text is treated as the user and anchors both
     * counts at zero.
     */
    val RELATIONSHIP_SELF = "SELF"
    /**
     * Codes compared against Person.relationshipTo, which describes a person relative to their
     * master: mother or father is one generation up, son or daughter is one down, and wife is a
     * spouse link.
     */
    val MOTHER_KEY = "m"
    val FATHER_KEY = "f"
    val SON_KEY = "s"
    val DAUGHTER_KEY = "d"
    val WIFE_KEY = "w"
    /**
     * getGender returns this value when a person has no gender, so the male table is the default.
     */
    val GENDER_MALE = "male"
    val GENDER_FEMALE = "female"

    /**
     * Utility used to map image resource from constant event id
     */
    @DrawableRes
    @JvmStatic
    fun imageResourceFor(@LifeEventTypes eventId: String?): Int {
        // A null id skips the try, and a non-numeric id makes toInt throw; both end at the OTHER
        // icon, while a numeric id outside the constants still reaches the else branch of the Int
        // overload.
        try {
            if (eventId != null)
                return imageResourceFor(eventId.toInt())
        } catch (e: Exception) {
            println("ImageResource not found for " + eventId)
        }

        return imageResourceFor(RelationshipUtils.OTHER)
    }

    /**
     * Utility used to map an event id string to its event type
     */
    @LifeEventTypes
    @JvmStatic
    fun imageResourceType(eventId: String?): Int = when (eventId) {
        "1" -> RelationshipUtils.BIRTH
        "2" -> RelationshipUtils.MARRIAGE
        "3" -> RelationshipUtils.RESIDENCE
        "5" -> RelationshipUtils.DEATH
        "6" -> RelationshipUtils.BURIAL
        "7" -> RelationshipUtils.MILITARY_SERVICE
        "8" -> RelationshipUtils.OCCUPATION
        "9" -> RelationshipUtils.NATURALIZATION
        else -> RelationshipUtils.OTHER
    }

    /**
     * The id is non-null here, unlike in the image variant; a value that fails toInt falls back to
     * the OTHER name resource.
     */
    @JvmStatic
    fun nameResourceFor(@LifeEventTypes eventId: String): Int {
        try {
            return nameResourceFor(eventId.toInt())
        } catch (e: Exception) {
            println("NameResource not found for " + eventId)
        }

        return nameResourceFor(RelationshipUtils.OTHER)
    }

    /**
     * Sorts the list in place by the natural order of relationshipType; null lists and lists with
     * one element are left as they are. The comparator places null elements, and elements whose
     * relationshipType is null, ahead of the others.
     */
    fun sortSpouseRelationships(spouses: MutableList<Relationship>?) {
        if (spouses != null && spouses.size > 1) {
            Collections.sort<Relationship>(spouses, object : Comparator<Relationship> {

                override fun compare(rel1: Relationship?, rel2: Relationship?): Int {
                    if (rel1 != null && rel2 != null) {
                        return if (rel1.relationshipType != null && rel2.relationshipType != null) {
                            rel1.relationshipType!!.compareTo(rel2.relationshipType!!)
                        } else if (rel1.relationshipType != null)
                            1
                        else
                            -1
                    } else if (rel1 != null) {
                        return 1
                    } else {
                        return -1
                    }
                }
            })
        }
    }

    /**
     * Builds a new list in input order and skips joins without a lifeEvent; each wrapper pairs the
     * event with that join's places, and an empty input gives an empty list.
     */
    fun wrapEventJoins(events: MutableList<LifeEventJoin>): MutableList<LifeEventWrapper> {
        val result: MutableList<LifeEventWrapper> = mutableListOf()
        for (item in events) {
            if (item.lifeEvent != null) {
                result.add(LifeEventWrapper(item.lifeEvent!!, item.places))
            }
        }
        return result
    }

    @JvmStatic
    @DrawableRes
    fun imageResourceFor(@LifeEventTypes eventId: Int): Int {
        // OTHER and any unknown code fall to the else branch; the three Int mappers must gain a
        // branch together when a type is added.
        when (eventId) {
            BIRTH -> return R.drawable.ic_bday_red
            MARRIAGE -> return R.drawable.ic_marriage_red
            RESIDENCE -> return R.drawable.ic_residence_red
            BURIAL -> return R.drawable.ic_burial_red
            MILITARY_SERVICE -> return R.drawable.ic_military_red
            OCCUPATION -> return R.drawable.ic_occupation_red
            DEATH -> return R.drawable.ic_death_red
            NATURALIZATION -> return R.drawable.ic_naturalization_red
            else -> return R.drawable.ic_other_red
        }
    }

    @JvmStatic
    @DrawableRes
    fun imageResourceForGreen(@LifeEventTypes eventId: Int): Int {
        // Same mapping as imageResourceFor, with green icons.
        when (eventId) {
            BIRTH -> return R.drawable.ic_bday_green
            MARRIAGE -> return R.drawable.ic_marriage_green
            RESIDENCE -> return R.drawable.ic_residence_green
            BURIAL -> return R.drawable.ic_burial_green
            MILITARY_SERVICE -> return R.drawable.ic_military_green
            OCCUPATION -> return R.drawable.ic_occupation_green
            DEATH -> return R.drawable.ic_death_green
            NATURALIZATION -> return R.drawable.ic_naturalization_green
            else -> return R.drawable.ic_other_green
        }
    }

    @StringRes
    @JvmStatic
    fun nameResourceFor(@LifeEventTypes eventId: Int): Int {
        when (eventId) {
            BIRTH -> return R.string.event_birth
            MARRIAGE -> return R.string.event_marriage
            RESIDENCE -> return R.string.event_residence
            BURIAL -> return R.string.event_burial
            MILITARY_SERVICE -> return R.string.event_military_service
            OCCUPATION -> return R.string.event_occupation
            DEATH -> return R.string.event_death
            NATURALIZATION -> return R.string.event_naturalization
            else -> return R.string.event_other
        }
    }

    /**
     * Returns an empty string both when the person is missing and when the walk finds no valid
     * path; each call starts with a fresh visited list.
     */
    suspend fun getRelationship(context: Context, personId: String): String {

        val personList = FNDatabaseManager.getPerson(personId)
        if (personList != null && personList.isNotEmpty()) {
            val refPerson = arrayListOf<String>()
            // Example: the user's father's son gives counts (1, 1), which getRelationshipName
            // turns into brother or sister by gender.
            val relationship = getRelationshipNumbers(personId, refPerson)
            if (relationship.ancestryNumer >= 0 && relationship.descendantNumber >= 0) {
                return getRelationshipName(context, personList[0], relationship)
            } else {
                return ""
            }
        } else
            return ""
    }

    /**
     * Mutable so that one instance, created at the user end of the chain, is updated at each
     * return step of the recursion; isSpouseAncestry stays true once any wife link is passed,
     * while isSpouse holds only the latest step.
     */
    internal class RelationshipWrapper(var ancestryNumer: Int, var descendantNumber: Int, var isSpouseAncestry: Boolean, var isSpouse: Boolean)

    /**
     * Follows the chain of masters up to the user, counting generations up (ancestry) and down (descendant).
     * Returns -1 counts when no valid path exists.
     */
    internal suspend fun getRelationshipNumbers(personId: String, peopleId: MutableList<String>): RelationshipWrapper {
        /**
         * The visited list stops cycles in master links, because meeting a person twice ends the
         * walk with -1 counts.
         */
        if (!peopleId.contains(personId)) {
            peopleId.add(personId)
            val personList = FNDatabaseManager.getPerson(personId)
            if (personList != null && personList.isNotEmpty() && personList[0] != null) {
                val person = personList[0]!!
                // A person without a master or a relationshipTo cannot be linked, so the result is
                // -1 counts.
                if (person.master != null && person.relationshipTo != null) {
                    // The user record's own relationshipTo is not applied; it contributes (0, 0).
                    if (person.master!!.contains(RELATIONSHIP_SELF))
                        return RelationshipWrapper(0, 0, false, false)
                    else {
                        // Recurses toward the user first and adds this person's step on the way
                        // back, so the counts grow from the user outward.
                        val relationship = getRelationshipNumbers(person.master!!, peopleId)
                        if (relationship.ancestryNumer >= 0 && relationship.descendantNumber >= 0) {
                            // These comparisons are case-sensitive, unlike the spouse checks
                            // below; an unrecognized code leaves the counts unchanged.
                            if (person.relationshipTo!!.equals(MOTHER_KEY)) {
                                relationship.ancestryNumer += 1
                            } else if (person.relationshipTo!!.equals(FATHER_KEY)) {
                                relationship.ancestryNumer += 1
                            } else if (person.relationshipTo!!.equals(SON_KEY)) {
                                relationship.descendantNumber += 1
                            } else if (person.relationshipTo!!.equals(DAUGHTER_KEY)) {
                                relationship.descendantNumber += 1
                            } else if (person.relationshipTo!!.equals(WIFE_KEY)) {
                                relationship.isSpouseAncestry = true
                            }

                            // A son reached straight through a wife link sets both counts to -1,
                            // and every caller above passes that through unchanged because its >=
                            // 0 check fails. isSpouse is then overwritten for the next person
                            // further from the user.
                            if (relationship.isSpouse) {
                                if (person.relationshipTo!!.equals(SON_KEY, true)) {
                                    relationship.ancestryNumer = -1
                                    relationship.descendantNumber = -1
                                }
                            }
                            relationship.isSpouse = person.relationshipTo!!.equals(WIFE_KEY, true)
                        }
                        return relationship
                    }
                } else
                    return RelationshipWrapper(-1, -1, false, false)
            } else
                return RelationshipWrapper(-1, -1, false, false)
        } else {
            return RelationshipWrapper(-1, -1, false, false)
        }
    }

    /**
     * Picks one of four cases from the counts: (0, 0) is the user or the user's spouse, counts
     * inside the gender table are looked up directly, counts below 20 are built from a clamped
     * table entry plus prefixes, and anything larger keeps the generic relative name.
     */
    internal suspend fun getRelationshipName(context: Context, person: Person, wrap: RelationshipWrapper): String {
        // Positive when the person sits above the user's generation and negative when below; for
        // cousins it decides which count sets the ordinal.
        val generationDiff = wrap.ancestryNumer - wrap.descendantNumber
        // Any gender other than male, ignoring case, selects the female table.
        val relationshipTable = if (getGender(person).equals(GENDER_MALE, true)) DECENDENCY_MALE_NAMES else DECENDENCY_FEMALE_NAMES

        // generation holds the removal text and spouse holds the prefix; both stay empty unless
        // the clamped branch fills them.
        var generation = ""
        var spouse = ""
        var relationship: String = context.getString(DEFAULT_RELATION_NAME)
        if (wrap.ancestryNumer == DIRECT_LINE_ANCESTRY && wrap.descendantNumber == DIRECT_LINE_ANCESTRY) {
            if (!wrap.isSpouseAncestry) {
                relationship = context.getString(RALTIONSHIP_ME)
            } else {
                // (0, 0) with a wife link in the path is the user's spouse, named husband or wife
                // by the person's gender.
                relationship = context.getString(relationshipTable[DIRECT_LINE_ANCESTRY]!![DIRECT_LINE_ANCESTRY]!!)
            }
        } else if ((wrap.ancestryNumer < relationshipTable.size && wrap.descendantNumber < relationshipTable[wrap.ancestryNumer]!!.size)) {
            // Direct lookup, for example (2, 1) gives uncle or aunt and (1, 3) gives grand nephew
            // or grand niece.
            relationship = context.getString(relationshipTable[wrap.ancestryNumer]!![wrap.descendantNumber]!!)
        } else if ((wrap.ancestryNumer < POSITION_NAMES.size && wrap.descendantNumber < REPETITION_NAMES.size)) {
            // Clamps each count to the last key of its map, so (5, 0) starts from grandfather and
            // (3, 3) from cousin before prefixes are added.
            val ancestryIndex = if (wrap.ancestryNumer < (relationshipTable.size - 1)) wrap.ancestryNumer else relationshipTable.size - 1
            val descendantIndex = if (wrap.descendantNumber < (relationshipTable[ancestryIndex]!!.size - 1)) wrap.descendantNumber else relationshipTable[ancestryIndex]!!.size - 1

            relationship = context.getString(relationshipTable[ancestryIndex]!![descendantIndex]!!)

            // Both counts at least 2 means a cousin. Example (2, 3): generationDiff is -1, so the
            // prefix is POSITION_NAMES[0] (first) and the removal is REPETITION_NAMES[0] (once)
            // plus the removed suffix.
            if (wrap.descendantNumber > SECONDARY_LINE_ANCESTRY && wrap.ancestryNumer > SECONDARY_LINE_ANCESTRY) {
                if (generationDiff < USER_GENERATION) {
                    spouse = context.getString(POSITION_NAMES[wrap.ancestryNumer - SKIP_POSITION_NAMES])
                    generation = context.getString(REPETITION_NAMES[(wrap.descendantNumber - wrap.ancestryNumer) - SKIP_REPETITION_NAMES]) + context.getString(REPETITION_NAME_SUFFIX)
                } else if (generationDiff > USER_GENERATION) {
                    spouse = context.getString(POSITION_NAMES[wrap.descendantNumber - SKIP_POSITION_NAMES])
                    generation = context.getString(REPETITION_NAMES[generationDiff - SKIP_REPETITION_NAMES]) + context.getString(REPETITION_NAME_SUFFIX)

                } else {
                    // Equal counts put the person in the user's generation, so (3, 3) gives the
                    // second ordinal before cousin.
                    spouse = context.getString(POSITION_NAMES[wrap.descendantNumber - SKIP_POSITION_NAMES])
                }
            } else if (wrap.descendantNumber == DIRECT_LINE_ANCESTRY) {
                // Direct ancestor above grandparent: gg counts the extra generations, so (3, 0)
                // gives a single great, and (4, 0) gives gg = 2, written as the number with its
                // ordinal suffix before great.
                val gg = wrap.ancestryNumer - (relationshipTable.size - 1)
                spouse = if (gg <= 1) {
                    context.getString(GREAT_PREFFIX)
                } else {
                    String.format("%s %s", repetitionSufix(context, gg), context.getString(GREAT_PREFFIX))
                }
            } else if (wrap.descendantNumber == SECONDARY_LINE_ANCESTRY) {
                // Sibling of an ancestor above uncle: (3, 1) gives g = 0 and only the grand
                // prefix, (4, 1) gives great plus grand, and (5, 1) adds the numbered prefix for g
                // = 2.
                val g = wrap.ancestryNumer - relationshipTable.size
                spouse = if (g < 1) {
                    context.getString(GRAND_PREFFIX)
                } else if (g < 2) {
                    String.format("%s%s", context.getString(GREAT_PREFFIX), context.getString(GRAND_PREFFIX))
                } else {
                    String.format("%s %s%s", repetitionSufix(context, g), context.getString(GREAT_PREFFIX), context.getString(GRAND_PREFFIX))
                }
            } else if (wrap.ancestryNumer == DIRECT_LINE_ANCESTRY || wrap.ancestryNumer == SECONDARY_LINE_ANCESTRY) {
                // Descendants of the user or of the user's parent beyond the table: (0, 3) gives
                // gg = 1, great before grandson, and (1, 4) gives gg = 1, great before grand
                // nephew.
                val gg = wrap.descendantNumber - (relationshipTable[wrap.ancestryNumer]!!.size - 1)
                spouse = if (gg <= 1) {
                    context.getString(GREAT_PREFFIX)
                } else {
                    String.format("%s %s", repetitionSufix(context, gg), context.getString(GREAT_PREFFIX))
                }
            }

        }

        // The in-law suffix is skipped for (0, 0) because that case already names the spouse;
        // removal text comes before the suffix when both are present, and counts of 20 or more get
        // only the generic name plus the suffix.
        relationship = String.format("%s%s%s", spouse, relationship, if (wrap.isSpouseAncestry && (wrap.ancestryNumer != DIRECT_LINE_ANCESTRY || wrap.descendantNumber != DIRECT_LINE_ANCESTRY)) generation + context.getString(SPOUSE_ANCESTRY) else generation)
        return relationship
    }

    private fun getGender(person: Person): String? {
        return if (person.gender != null) person.gender!! else GENDER_MALE
    }

    /**
     * Writes the number followed by its ordinal suffix resource. A negative value returns only the
     * first suffix with no number, and values of 5 or more reuse the last suffix. Callers pass
     * only 2 or more, because values of 1 or less take the plain great or grand branch.
     */
    private fun repetitionSufix(context: Context, grandCoolLimit: Int): String {
        return if (grandCoolLimit < 0) {
            context.getString(REPETITION_SUFFIX[0])
        } else if (grandCoolLimit >= REPETITION_SUFFIX.size) {
            String.format("%d%s", grandCoolLimit, context.getString(REPETITION_SUFFIX[REPETITION_SUFFIX.size - 1]))
        } else {
            String.format("%d%s", grandCoolLimit, context.getString(REPETITION_SUFFIX[grandCoolLimit]))
        }
    }
}
