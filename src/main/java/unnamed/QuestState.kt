package unnamed

/** State of the quests screen; QuestContent holds the loaded quests. Not sealed: the Java QuestContent extends it. */
abstract class QuestState
