/*
 * Shows an address-editing screen whose area button opens a three-level cascading picker of
 * provinces, cities and counties. The area list is read from a bundled JSON asset on a background
 * thread, parsed with Gson, and grouped into three index-aligned nested lists that feed the
 * picker. The button stays disabled until that grouping finishes and the picker has its data, so a
 * selection can only be made once the lists are filled. The back button closes the activity.
 */
package com.norvera.project.app.bjjz.ui.profile

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import com.norvera.project.app.bjjz.R
import com.norvera.project.app.bjjz.model.AreaData
import com.norvera.project.app.bjjz.model.AreaItem
import com.bigkoo.pickerview.OptionsPickerView
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.main.activity_edit_address.*
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.uiThread
import java.io.BufferedReader
import java.io.InputStreamReader

class EditAddressActivity : AppCompatActivity() {

    private var disposables = CompositeDisposable()
    private var resumeEvents: PublishSubject<Int> = PublishSubject.create()
    private var areas: List<AreaItem> = emptyList()
    private var cities: List<List<AreaItem>> = emptyList()
    private var towns: List<List<List<AreaItem>>> = emptyList()

    /**
     * Reads a UTF-8 asset line by line and joins the lines with no separator, so line breaks are
     * dropped. The reader is closed by use even if reading throws.
     */
    fun readAssetText(fileName: String): String {
        val reader = BufferedReader(InputStreamReader(assets.open(fileName), "UTF-8"))
        var result = ""
        reader.use { while (true) {
            val line = reader.readLine()
            if (line != null) {
                result += line
            } else {
                break
            }
        } }

        return result
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_address)

        backButton.onClick {
            finish()
        }
        // Disabled before loading starts so the picker cannot be opened while the lists are still
        // empty, since the selection callback indexes straight into them.
        areaButton.isEnabled = false
        areaButton.text = "地区加载中"
        val pickerView = OptionsPickerView.Builder(this,
                object : OptionsPickerView.OnOptionsSelectListener {
                    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                        // The three indices address matching positions in the nested lists:
                        // options1 picks the province, cities[options1] holds that province's
                        // cities, and towns[options1][options2] holds that city's counties.
                        val text = "${areas[options1].value} ${cities[options1][options2].value} ${towns[options1][options2][options3].value}"
                        areaButton.text = text
                    }
                }).build<AreaItem>()
        doAsync {
            val areaData = Gson().fromJson(readAssetText("areaData_v2.json"), AreaData::class.java)
            areas = areaData.provinces
            // Group each level by the code of its parent entry
            cities = areaData.provinces.map { province ->
                areaData.cities.filter { it.parentId == province.id }
            }
            // Built from the grouped cities rather than the flat city list, so each inner list
            // lines up with its province's city list. For example, a province with two cities gets
            // a towns entry holding two county lists, one per city.
            towns = cities.map { provinceCities ->
                provinceCities.map { city ->
                    areaData.counties.filter { it.parentId == city.id }
                }
            }

            // setPicker and the button updates touch views, so they run on the UI thread after
            // parsing.
            uiThread {
                pickerView.setPicker(areas, cities, towns)
                areaButton.isEnabled = true
                areaButton.text = "选择所在地区"
            }
        }

        areaButton.onClick {
            pickerView.show()
        }
    }

    override fun onResume() {
        super.onResume()

        resumeEvents.onNext(0)
    }
}
