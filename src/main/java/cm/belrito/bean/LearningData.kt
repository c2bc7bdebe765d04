package cm.belrito.bean

/** The data of a learning/list reply. */
data class LearningData(val list: MutableList<LearningBean>)
