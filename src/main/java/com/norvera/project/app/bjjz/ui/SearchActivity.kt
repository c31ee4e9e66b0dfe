/*
 * Lets the user type a query and pick one of three categories, then search, working on state held
 * by the object from MainViewModelHolder. On open it restores the first stored query and labels
 * the mode button from the current tab. The category list stays hidden until the mode button
 * toggles it. Picking a category writes tab straight away, while the search button copies tab into
 * mode and search, then closes.
 */
package com.norvera.project.app.bjjz.ui

import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.support.v7.app.AppCompatActivity
import com.norvera.project.app.bjjz.R
import com.norvera.project.app.bjjz.AppResources.ViewIds
import com.norvera.project.app.bjjz.presenter.Category
import com.norvera.project.app.bjjz.route.PageTab
import com.norvera.project.app.bjjz.route.MainViewModelHolder
import org.jetbrains.anko.sdk25.coroutines.onClick

class SearchActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)

        // Starts hidden so the category list appears only after the mode button is tapped; the
        // toggle below tests for INVISIBLE, so both must use the same value.
        findViewById<LinearLayout>(ViewIds.searchModeList).visibility = View.INVISIBLE

        val parser = MainViewModelHolder.getMainViewModel()

        // Prefill the search box with the first stored query, if any
        if (parser.search.value.values.isNotEmpty()) {
            findViewById<EditText>(ViewIds.searchEditText).setText(parser.search.value.values.first())
        }
        else {
            // An empty stored map leaves the box blank instead of keeping any default text from
            // the layout.
            findViewById<EditText>(ViewIds.searchEditText).setText("")
        }

        val category = parser.tab
        // A tab outside these three leaves the button label as the layout sets it.
        if (category == Category.PACKAGE) {
            findViewById<Button>(ViewIds.searchModeButton).setText("样板间")
        }
        else if (category == Category.DECORATION) {
            findViewById<Button>(ViewIds.searchModeButton).setText("攻略")
        }
        else if (category == Category.DESIGNER) {
            findViewById<Button>(ViewIds.searchModeButton).setText("装修公司")
        }

        findViewById<Button>(ViewIds.backButton).onClick {
            finish()
        }

        findViewById<Button>(ViewIds.searchButton).onClick {
            // Read at click time, so a category picked from the list after opening is the one
            // used.
            val cat = parser.tab
            if (cat == Category.PACKAGE) {
                parser.mode.value = PageTab.PACKAGE
            }
            else if (cat == Category.DECORATION) {
                parser.mode.value = PageTab.DECORATION
            }
            else if (cat == Category.DESIGNER) {
                parser.mode.value = PageTab.DESIGNER
            }
            // Replaces the whole map with one entry keyed by the tab; for example, tab DECORATION
            // and text x give mode DECORATION and search {DECORATION.rawValue: x}.
            parser.search.value = mapOf(parser.tab.rawValue to findViewById<EditText>(ViewIds.searchEditText).text.toString())
            finish()
        }

        findViewById<Button>(ViewIds.searchModeButton).onClick {
            if (findViewById<LinearLayout>(ViewIds.searchModeList).visibility == View.INVISIBLE) {
                findViewById<LinearLayout>(ViewIds.searchModeList).visibility = View.VISIBLE
            }
            else {
                findViewById<LinearLayout>(ViewIds.searchModeList).visibility = View.INVISIBLE
            }
        }

        // Any tap on the background closes the list without changing tab.
        findViewById<ConstraintLayout>(ViewIds.rootLayout).onClick {
            findViewById<LinearLayout>(ViewIds.searchModeList).visibility = View.INVISIBLE
        }

        findViewById<Button>(ViewIds.packageButton).onClick {
            // Tab changes at once and is not restored if the user then presses back.
            parser.tab = Category.PACKAGE
            findViewById<Button>(ViewIds.searchModeButton).setText("样板间")
            findViewById<LinearLayout>(ViewIds.searchModeList).visibility = View.INVISIBLE
        }

        findViewById<Button>(ViewIds.decorationButton).onClick {
            parser.tab = Category.DECORATION
            findViewById<Button>(ViewIds.searchModeButton).setText("攻略")
            findViewById<LinearLayout>(ViewIds.searchModeList).visibility = View.INVISIBLE
        }

        findViewById<Button>(ViewIds.designerButton).onClick {
            parser.tab = Category.DESIGNER
            findViewById<Button>(ViewIds.searchModeButton).setText("装修公司")
            findViewById<LinearLayout>(ViewIds.searchModeList).visibility = View.INVISIBLE
        }
    }
}
