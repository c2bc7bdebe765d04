package cm.belrito.module.sports

import androidx.fragment.app.Fragment

/** The sports page; its module is not in this tree, MainActivity only checks for its type. */
class SportsFragment : Fragment()
