package com.bramerel.app.main.picture

import androidx.fragment.app.Fragment

/** The picture page; its module is not in this tree, MainActivity only checks for its type. */
class PictureFragment : Fragment()
