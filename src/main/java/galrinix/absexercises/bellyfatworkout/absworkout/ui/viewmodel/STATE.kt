package galrinix.absexercises.bellyfatworkout.absworkout.ui.viewmodel

/**
 * Resource has factories only for LOADING, DONE and ERROR, not SAVING.
 */
enum class STATE {
    // saving process
    SAVING,

    // loading on start screen
    LOADING,

    // data loaded
    DONE,

    // error
    ERROR
}
