/*
 * Seeds a fixed bank of quiz questions through the DatabaseHandler passed in. buatSoal asks the
 * handler how many rows "soal" holds, and only when that count is zero does it pass every question
 * to dh.tambahSoal in one fixed sequence. Each call carries three numbers, the question text, four
 * option strings and an answer key made of the letters A to D. Those are the same letters
 * soal.getMultiAnswer gives as marks. Calling it again after seeding adds nothing, because the
 * count check skips the whole block.
 */
package com.rallerio.data;

public class databaseSoal {
    DatabaseHandler dh;
    /**
     * dh must not be null: its first use is dh.getCount, so a null handler throws
     * NullPointerException before anything is passed on.
     */
    public void buatSoal(DatabaseHandler dh){

        // Seeding is all or nothing by this check. A table with even one row gets no questions at
        // all, so a question added to this list reaches only databases whose table is still empty,
        // and existing ones keep the set they already have.
        if(dh.getCount("soal") == 0){

            // Each call lays out its arguments the same way: a running id, then a number that goes
            // with the question's shape, then a group number, the text, options A to D and the
            // key. For the shape number, 1 means four options and one key letter, 2 a three-letter
            // key, 4 a yes/no pair and 5 a short code as text.
            dh.tambahSoal(1,1,1,
                    "Cara bacaan Ghunnah dengan : ",
                    "jelas", "samar","tidak dengung","dengung" ,"D");
            // Shape 4 rows fill only options A and B and pass empty strings for C and D. The key
            // is A or B, and the empty strings keep the argument count at nine.
            dh.tambahSoal(2,4,1,
                    "setiap nun dan mim yang bertasydid disebut ghunnah",
                    "ya", "tidak","","" ,"A");
            dh.tambahSoal(3,1,1,
                    "Manakah yang termasuk contoh bacaan Ghunnah ?",
                    "\u0627\u0650\u0646\u0651\u064e", "\u0627\u064e\u0644\u0631\u064e\u0651\u062d\u0650\u064a\u0652\u0645\u0650","\u0627\u064e\u0644\u062f\u0651\u064f\u0646\u0652\u064a\u0627\u064e","\u0627\u064e\u0644\u062a\u0651\u064e\u0643\u0627\u064e\u062b\u064f\u0631\u064f" ,"A");
            // Shape 2 rows use a key of three letters joined by commas with no spaces, here A,B,C.
            // This differs from the single-letter keys of every other shape.
            dh.tambahSoal(4,2,1,
                    "Pilihlah 3 contoh bacaan Ghunnah ?",
                    "\u0627\u0650\u0646\u0651\u064e", "\u0627\u064e\u0646\u0651\u064e","\u062b\u064e\u0645\u0651\u064e","\u062d\u064e\u062a\u0651\u064e\u0649" ,"A,B,C");


            // No row uses id 5: ids jump from 4 to 6. Shape 5 rows carry a short code such as iql1
            // in place of a full question sentence, the same form used again at ids 50 to 52.
            dh.tambahSoal(6,5,1,
                    "iql1",
                    "iqlab", "ghunnah","ikhfa’","izhar" ,"A");
            dh.tambahSoal(7,5,1,
                    "iql2",
                    "iqlab", "izhar","ikhfa’","ghunnah" ,"A");
            dh.tambahSoal(8,1,1,
                    "setiap nun dan mim yang bertasydid disebut?",
                    "ghunnah", "iqlab","idzhar","ikhfa" ,"A");
            dh.tambahSoal(9,1,1,
                    "tajwid berarti?",
                    "mengeraskan bacaan", "memelankan bacaan","membaguskan atau membuat jadi bagus","mendengungkan bacaan" ,"C");

            //IDGHAM BIGHUNNAH dan BILAGHUNNAH
            dh.tambahSoal(10,1,2,
                    "hukum nun sukun dan tanwin ada berapa macam?",
                    "2", "3","4","5" ,"D");
            // The group number is 1 for ids 1 to 9, 2 for ids 10 to 30, 3 for ids 31 to 39 and 4
            // for ids 40 to 49. It then returns to 1 for the last three rows.
            dh.tambahSoal(11,1,2,
                    "salah satu huruf bacaan idgham bighunnah adalah ?",
                    "(ta) \u062a ", "(ba) \u0628 ","(sin) \u0633","(wawu) \u0648" ,"D");
            // This call puts the text on the same line as the numbers, but the argument order is
            // unchanged. The key A,B,D skips C, so the letters of a multi-letter key need not be
            // consecutive.
            dh.tambahSoal(12,2,2,"Pilihlah 3 huruf idgham bighunnah ?",
                    "(ya) \u064a","(nun) \u0646","(ba) \u0628","(wawu) \u0648" ,"A,B,D");
            dh.tambahSoal(13,4,2,
                    "Huruf (ba) \u0628 merupakan bacaan idgham bighunnah ?", "ya","tidak","","" ,"B");
            // Question text may end with escaped characters after the Latin words. The options
            // then hold only Latin names.
            dh.tambahSoal(14,1,2, "Terdapat hukum bacaan apa pada penggalan ayat ini... \u0644\u064e\u0646\u0652 \u0646\u064e\u0635\u0652\u0628\u0650\u0631\u064e",
                    "iqlab", "izh-har","idgham bighunnah","idgham bilaghunnah" ,"C");
            dh.tambahSoal(15,1,2,
                    "cara membaca bacaan idgham bighunnah adalah?", "dengung","samar","jelas","panjang" ,"A");

            dh.tambahSoal(16,1,2,
                    "salah satu huruf idgham bilaghunnah adalah ?",
                    "(alif) \u0627 ", "(lam) \u0644 ","(ba) \u0628","(ta) \u062a " ,"B");
            dh.tambahSoal(17,1,2,
                    "Terdapat hukum bacaan apa pada penggalan ayat ini... \u0645\u0650\u0646\u0652 \u0631\u0651\u064e\u0628\u0651\u0650\u0643\u064f\u0645\u0652",
                    "idgham bilaghunnah", "izh-har","iqlab","ikhfa syafawi" ,"A");
            dh.tambahSoal(18,4,2, "Huruf (Lam) \u0644 dan (Ra) \u0631 merupakan huruf idgham bilaghunnah ?",
                    "ya","tidak","","" ,"A");
            dh.tambahSoal(19,1,2,
                    "cara membaca bacaan idgham bilaghunnah adalah?", "dengung","samar","jelas","meleburkan" ,"D");
            dh.tambahSoal(20,1,2,
                    "nun sukun atau tanwin bertemu dengan huruf lam dan ra disebut?", "iqlab","idgham bighunnah","idgham bilaghunnah","ikhfa" ,"C");

            //IQLAB
            dh.tambahSoal(21,1,2,
                    "(ba) \u0628 merupakan huruf bacaan?", "idgham","mad thabii","iqlab","ikhfa" ,"C");
            // Although written on one line, this yes/no call still passes all nine arguments, the
            // two empty strings included.
            dh.tambahSoal(22,4,2, "Huruf (ba) merupakan huruf izh-har?", "ya","tidak","","" ,"B");
            dh.tambahSoal(23,1,2,
                    "Cara membaca bacaan Iqlab adalah ?", "jelas","samar","dengung","tidak dengung" ,"C");
            dh.tambahSoal(24,1,2,
                    "nun sukun atau tanwin bertemu huruf (ba) \u0628 disebut ?", "iqlab","izhar","idgham bighunnah","idgham bilaghunnah" ,"A");

            //IZH-HAR
            dh.tambahSoal(25,1,2,
                    "nun sukun atau tanwin bertemu huruf (hamzah) \u0623, (cha) \u062d, (kha) \u062e, ('ain) \u0639 , (ghain) \u063a, (ha) \u0647 disebut?",
                    "iqlab", "izhar","idgham bighunnah","idgham bilaghunnah" ,"B");
            dh.tambahSoal(26,2,2, "Pilih tiga huruf yang termasuk bacaan Izh-har ?",
                    "(cha) \u062d", "(kha) \u062e","(ghain) \u063a","(ta) \u062a" ,"A,B,C");
            dh.tambahSoal(27,1,2,
                    "Cara membaca bacaan Izh-har adalah ?", "samar","jelas","dengung","tidak dengung" ,"B");

            //IKHFA’
            dh.tambahSoal(28,1,2,
                    "salah satu huruf bacaan ikhfa adalah ?",
                    "(ta) \u062a ", "(ba) \u0628 ","(ya) \u064a","(wawu) \u0648" ,"A");
            dh.tambahSoal(29,1,2,"berapa jumlah huruf bacaan ikhfa’ ?",
                    "12","15","13","14" ,"B");
            dh.tambahSoal(30,1,2, "Terdapat hukum bacaan apa pada penggalan ayat ini... \u0645\u0650\u0646\u0652 \u0642\u064e\u0628\u0652\u0644\u0650\u0643\u064e",
                    "mad tamkin", "ikhfa","idgham bighunnah","idgham mitsli" ,"B");


            //IDGHAM MITSLI

            dh.tambahSoal(31,1,3, "hukum mim sukun diantaranya?",
                    "idgham mitsli", "mad thabii","idzhar","ghunnah" ,"A");
            // Ids 31 to 39 keep group 3. Each of them is shape 1 with four non-empty options and a
            // single key letter.
            dh.tambahSoal(32,1,3, "mim sukun bertemu (ba) \u0628 dinamakan?",
                    "idzhar syafawi", "ikhfa syafawi","idgham bighunnah","idgham mitsli" ,"B");
            dh.tambahSoal(33,1,3, "mim sukun bertemu (mim) \u0645 dinamakan?",
                    "idzhar syafawi", "ikhfa syafawi","idgham bighunnah","idgham mitsli" ,"D");
            dh.tambahSoal(34,1,3, "Terdapat hukum bacaan apa pada penggalan ayat ini... \u0623\u064e\u0637\u0652\u0639\u064e\u0645\u064e\u0647\u064f\u0645\u0652 \u0645\u0650\u0646\u0652 ",
                    "idgham bighunnah", "ikhfa","mad thabi’i","idgham mitsli" ,"D");
            dh.tambahSoal(35,1,3, "Terdapat hukum bacaan apa pada penggalan ayat ini... \u0639\u064e\u0644\u064e\u064a\u0652\u0647\u0650\u0645\u0652 \u0645\u064f\u0624\u0652\u0635\u064e\u062f\u064e\u0629\u064c ",
                    "idgham mitsli", "ikhfa syafawi","izhar syafawi","mad wajib muttashil" ,"A");

            //IKHFA SYAFAWI
            dh.tambahSoal(36,1,3, "Terdapat hukum bacaan apa pada penggalan ayat ini... \u0631\u064e\u0628\u0651\u064e\u0647\u064f\u0645\u0652 \u0628\u0650\u0647\u0650\u0645\u0652 ",
                    "ikhfa syafawi", "idgham mitsli","idgham bilaghunnah","iqlab" ,"A");
            dh.tambahSoal(37,1,3, "Terdapat hukum bacaan apa pada penggalan ayat ini... \u062a\u064e\u0631\u0652\u0645\u0650\u064a\u0652\u0647\u0650\u0645\u0652 \u0628\u0650\u062d\u0650\u062c\u064e\u0627\u0631\u064e\u0629\u064d ",
                    "mad tamkin", "mad iwadh","ikhfa syafawi","idgham mitsli" ,"C");

            //IZHAR
            dh.tambahSoal(38,1,3, "Terdapat hukum bacaan apa pada penggalan ayat ini... \u0644\u064e\u0645\u0652 \u064a\u064e\u0644\u0650\u062f\u0652 ",
                    "idgham bighunnah", "izhar","izhar syafawi","ikhfa syafawi" ,"C");

            //IZHAR SYAFAWI
            dh.tambahSoal(39,1,3,
                    "Terdapat hukum bacaan apa pada penggalan ayat ini... \u0628\u0650\u062d\u064e\u0645\u0652\u062f\u0650 ", "mad iwadh",
                    "ikhfa","iqlab","izhar syafawi" ,"D");

            //MAD
            dh.tambahSoal(40,1,4, "Berapa panjang mad thabii?",
                    "4 alif", "2 alif","3 alif","1 alif" ,"D");
            // Ids 40 to 49 use group 4. Their options are short strings, some numeric such as "2
            // alif" or "15", yet they are still passed as text.
            dh.tambahSoal(41,1,4, "berapa panjang mad aridh lissukun?",
                    "2 alif", "3 alif","1 alif","4 alif" ,"B");

            //MAD WAJIB
            dh.tambahSoal(42,1,4, "mad thabii bertemu huruf hamzah dalam satu kalimat disebut?",
                    "mad lin", "mad iwadh","mad wajib muttasil","mad jaiz munfashil" ,"C");
            dh.tambahSoal(43,1,4, "mad farq ada berapa macam?",
                    "3 macam", "5 macam","10 macam","13 macam" ,"D");
            dh.tambahSoal(44,1,4,
                    "huruf mad thabii adalah?", "(alif) \u0627 ", "(ya) \u064a ","(wawu) \u0648","benar semua" ,"D");
            dh.tambahSoal(45,1,4,
                    "hukum lam ada berapa macam?", "2 macam", "4 macam","5 macam","1 macam" ,"A");

            //MAD JAIZ
            dh.tambahSoal(46,1,4, "mad thabii bertemu hamzah dilain kalimat disebut?",
                    "mad layyin", "mad jaiz munfashil","mad aridh","mad iwadh" ,"B");

            //MAD IWADH
            dh.tambahSoal(47,1,4, "berapa panjang hukum bacaan mad iwadh?",
                    "2 alif", "1 alif","3 alif","4 alif" ,"B");


            //HURUF QOMARIYAH
            dh.tambahSoal(48,1,4, "huruf alif lam qomariyah ada berapa?",
                    "15", "14","13","12" ,"B");

            dh.tambahSoal(49,1,4, "huruf alif lam syamsiyah ada berapa?",
                    "16", "15","13","12" ,"B");



            //inna
            dh.tambahSoal(50,5,1,
                    "inna1", "izhar","ghunnah","ikhfa’","idgham bighunnah" ,"B");
            // These last rows go back to group 1 and shape 5. Group 1 therefore covers ids 1 to 4,
            // 6 to 9 and 50 to 52, not one contiguous id range.
            dh.tambahSoal(51,5,1,
                    "inna2", "ikhfa’","iqlab","ghunnah’","idgham bilaghunnah" ,"C");

            // The key B names the option in position B as written in this call.
            // soal.getMultiAnswer keeps that letter attached to the option even after shuffling.
            dh.tambahSoal(52,5,1,
                    "izh", "iqlab","izhar","ikhfa’","ghunnah" ,"B");



        }
    }
}
