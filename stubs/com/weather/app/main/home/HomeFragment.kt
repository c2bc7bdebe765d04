// Stand-in for the weather module's home page (outside code, not rebuilt): only its type is used.
package com.weather.app.main.home

import androidx.fragment.app.Fragment

class HomeFragment : Fragment()
