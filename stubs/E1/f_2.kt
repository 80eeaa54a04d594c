// Stand-in for androidx.navigation.fragment FragmentNavigator under its renamed name E1.f_2, and its fragmentViewObserver object E1.k.
package E1

import androidx.navigation.Navigator

abstract class f_2(name: String) : Navigator(name)

class k(val navigator: f_2, val kind: Int, val entry: C1.j_2)
