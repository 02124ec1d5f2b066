package unnamed

/**
 * The choose screen (ARG_POST_INFO), which the choose branch writes: this name only holds its
 * place for the viewer's ActionCallback until that branch is merged.
 */
class PostInfoFragment : androidx.fragment.app.Fragment()
