package cardfields

import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import app.cardform.model.InputType
import com.quanerex.android.cardform.presentation.ui.custom.MaskTextWatcher
import com.quanerex.android.cardform.presentation.ui.custom.addRightDrawableClicked
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CardFieldsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun numberFieldTakesItsLengthMaskAndPatternFromTheSegments() {
        val field = CardFieldFactory.createField(context.resources, "card_number", 0, intArrayOf(4, 6, 5))
        assertEquals(15, field.length)
        assertEquals("$$$$ $$$$$$ $$$$$", field.mask)
        assertEquals("[0-9]{4}\\ [0-9]{6}\\ [0-9]{5}", field.helper)
        assertEquals("Card number", field.title)
        assertEquals("number", field.type)

        val fourByFour = CardFieldFactory.createField(context.resources, "card_number")
        assertEquals(16, fourByFour.length)
        assertEquals("$$$$ $$$$ $$$$ $$$$", fourByFour.mask)
        assertEquals(19, CardFieldFactory.createField(context.resources, "card_number", 19).length)
    }

    @Test
    fun anyOtherNameGivesTheNameField() {
        val field = CardFieldFactory.createField(context.resources, "anything")
        assertEquals("name", field.name)
        assertEquals(40, field.length)
        assertEquals("text", field.type)
        assertNull(field.mask)
    }

    @Test
    fun patternMatchesOnlyTheSegmentedNumber() {
        val pattern = Regex(buildPattern(intArrayOf(4, 4)))
        assertTrue(pattern.matches("1234 5678"))
        assertFalse(pattern.matches("12345678"))
        assertFalse(pattern.matches("1234 567"))
        assertEquals("", buildPattern(intArrayOf()))
    }

    @Test
    fun inputTypeIsFoundByItsExactTypeOnly() {
        assertEquals(EditorInfo.TYPE_CLASS_NUMBER, InputType.findByType("number").inputType)
        assertEquals(InputType.TEXT.inputType, InputType.findByType("string").inputType)
        assertThrows(IllegalArgumentException::class.java) { InputType.findByType("Number") }
    }

    @Test
    fun maskWatcherAddsSeparatorsAsTheUserTypesAndDropsThemOnDelete() {
        val edit = EditText(context)
        edit.addTextChangedListener(MaskTextWatcher("$$ $$/$$"))
        "123456".forEach { edit.append(it.toString()) }
        assertEquals("12 34/56", edit.text.toString())
        edit.text.delete(6, 8)
        assertEquals("12 34", edit.text.toString())
        edit.setText("12")
        edit.text.insert(2, "3")
        assertEquals("12 3", edit.text.toString())
    }

    @Test
    fun rightDrawableClickFiresOnReleaseOverTheDrawableOnly() {
        val edit = AppCompatEditText(context)
        edit.setPadding(0, 0, 20, 0)
        edit.layout(0, 0, 100, 40)
        var clicks = 0
        edit.addRightDrawableClicked { clicks++ }
        fun touch(action: Int, x: Float) = edit.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10f, 0))
        assertTrue(touch(MotionEvent.ACTION_DOWN, 90f))
        assertEquals(0, clicks)
        assertTrue(touch(MotionEvent.ACTION_UP, 90f))
        assertEquals(1, clicks)
        touch(MotionEvent.ACTION_UP, 10f)
        assertEquals(1, clicks)
    }
}
