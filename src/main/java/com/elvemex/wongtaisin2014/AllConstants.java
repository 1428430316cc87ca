package com.elvemex.wongtaisin2014;

/**
 * Shared static state and every UI text of the app. Each text table is indexed first by
 * detected_lang: 0 simplified Chinese, 1 traditional Chinese, 2 English.
 */
public class AllConstants {

    // Current language (0 simplified Chinese, 1 traditional Chinese, 2 English), screen size in
    // pixels and the device's ANDROID_ID.
    public static int detected_lang = 2;
    /**
     * Both are in pixels and stay 0 until something assigns them, so anything sized from them
     * before then gets zero.
     */
    public static int ScreenHeight, ScreenWidth;
    /**
     * Holds the device's ANDROID_ID once it has been read. AppDriver writes a fixed ANDROID_ID
     * into secure settings before each launch, so this value repeats from run to run.
     */
    public static String phone_id = "";

    // Tap counter; the rating prompt shows on each multiple of No_tap_b4_rate.
    public static int acc_user_action = 0;
    /**
     * The rating prompt fires when acc_user_action reaches 15, 30, 45 and so on. The value must
     * stay above zero, or "each multiple of" stops meaning anything. The counter is static and
     * outlives an activity, so AppDriver resets it before every launch.
     */
    public static int No_tap_b4_rate = 15;

    // [0] is the store id used in the market and web store links.
    public static String[] appName = {"com.elvemex.wongtaisin2014"};

    // card_back value meaning "plan started" ("" means not started).
    public static String started_status = "2";

    // Accepted inputs, both ends inclusive: age in years, height in cm, weight in kg.
    public static int[] age_range = {10, 100};
    /**
     * Heights are in cm, and BMI divides by the height in metres squared. For example, 170 cm and
     * 80 kg give 80 / 1.7² = 80 / 2.89 = 27.68. The dialog_box_content and please_input_weight
     * texts spell out these bounds and the age bounds as fixed words, so changing a range means
     * changing those texts too.
     */
    public static int[] height_range = {100, 250};
    /**
     * The lowest accepted weight is 20, so a real entry is never 0. A 0 in weight therefore means
     * that weigh-in was never entered, and the analysis report then says it is unable to analyze.
     */
    public static double[] weight_range = {20, 300};

    // Progress of the 40 list rows (1 = done) and each row's day number; one weight slot per
    // weigh-in day (day / 5); 90 days of generated meals.
    public static int[] level = new int[40];
    /**
     * There are 40 rows: 30 meal days, 7 weigh-ins (days 0, 5, ..., 30) and 3 chart rows (days 10,
     * 20, 30). 30 + 7 + 3 = 40. The order is the one in the row notes of tv_reminder_text, which
     * has 41 entries because entry k + 1 belongs to row k. The chart rows are 13, 26 and 39.
     */
    public static String[] level_day_label = new String[40];
    /**
     * The slot is the day divided by 5: day 0 is slot 0, day 20 is slot 4 and day 30 is slot 6.
     * Going past day 30 would need more slots.
     */
    public static double[] weight = new double[7];
    /**
     * 90 slots are 30 plan days times the three meals in btn_text 8 to 10. Changing the number of
     * days or meals means resizing this array.
     */
    public static String[] meal_plan = new String[90];

    // Splash loading text.
    public static String[] lang_loading_name = {"载入中，请稍候...", "載入中，請稍候...",
            "Loading, please wait..."};

    // 0 general loading text, 1 meal plan being prepared.
    public static String[][] lang_tv_loading_name = {
            {"载入中，请稍候...", "正在为你制定餐单，请稍候..."},
            {"載入中，請稍候...", "正在為你制定餐單，請稍候..."},
            {"Loading, please wait...", "Preparing your meal plan, please wait..."}};

    // 0 simplified Chinese label, 1 traditional Chinese label, 2 English label, 3 title.
    public static String[][] lang_settings_text = {
            {"简体中文", "繁体中文", "英文", "语言设置"},
            {"簡體中文", "繁體中文", "英文", "語言設定"},
            {"Simplified Chinese", "Traditional Chinese", "English", "Language Settings"}};

    // 0 save profile, 1 next, 2 back, 3 submit weight, 4 save language, 5 cancel language,
    // 6 male, 7 female, 8 breakfast, 9 lunch, 10 dinner, 11 continue. 8 to 10 follow the day
    // title directly, so the English ones start with a space.
    public static String[][] btn_text = {
            {"保存资料", "下一步", "返回", "提交体重", "保存", "取消", "男性", "女性",
                    "早餐", "午餐", "晚餐", "继续"},
            {"儲存資料", "下一步", "返回", "提交體重", "儲存", "取消", "男性", "女性",
                    "早餐", "午餐", "晚餐", "繼續"},
            {"Save Profile", "Next", "Back", "Submit Weight", "Save", "Cancel", "Male", "Female",
                    " Breakfast", " Lunch", " Dinner", "Continue"}};

    // 0 gender title, 1 name, 2 age, 3 height, 4 name hints "male;female", 5 weight input.
    public static String[][] tv_text = {
            {"请选择你的性别", "名字", "年龄", "身高（厘米）", "例如：王小明;例如：李小红",
                    "请输入你的体重（公斤）"},
            {"請選擇你的性別", "名字", "年齡", "身高（厘米）", "例如：陳大文;例如：陳小美",
                    "請輸入你的體重（公斤）"},
            {"Choose your gender", "Name", "Age", "Height (cm)", "e.g. Peter;e.g. Mary",
                    "Enter your weight (kg)"}};

    // 0 app title (also the action bar title), 1 restart question, 2 yes, 3 no.
    public static String[][] tv_mm_restart_text = {
            {"30天瘦身餐单", "确定要重新开始吗？你的进度、体重记录和个人资料将会被清除。", "是", "否"},
            {"30天瘦身餐單", "確定要重新開始嗎？你的進度、體重記錄和個人資料將會被清除。", "是", "否"},
            {"30-Day Slim Meal Plan",
                    "Restart the meal plan? Your progress, weight records and profile will be cleared.",
                    "Yes", "No"}};

    // 0 title, 1 text, 2 rate, 3 later.
    public static String[][] tv_mm_rating_text = {
            {"给我们评分", "喜欢这个应用吗？请花一点时间给我们评分，你的支持是我们进步的动力！",
                    "立即评分", "稍后再说"},
            {"為我們評分", "喜歡這個應用程式嗎？請花一點時間為我們評分，你的支持是我們進步的動力！",
                    "立即評分", "稍後再說"},
            {"Rate Us", "Enjoying the app? Please take a moment to rate it. Your support helps us improve!",
                    "Rate Now", "Later"}};

    // 0 title, 1 profile-error first line, 2 OK, 3 name missing, 4 age wrong, 5 height wrong.
    // 5 is also the whole text of the no-internet dialog, so it covers both cases.
    public static String[][] dialog_box_content = {
            {"提示", "请检查你的资料：", "确定", "请输入你的名字。", "年龄须为10至100岁。",
                    "请检查后再试：身高须为100至250厘米，而评分需要连接互联网。"},
            {"提示", "請檢查你的資料：", "確定", "請輸入你的名字。", "年齡須為10至100歲。",
                    "請檢查後再試：身高須為100至250厘米，而評分需要連接互聯網。"},
            {"Notice", "Please check your information:", "OK", "Please enter your name.",
                    "Age must be between 10 and 100.",
                    "Please check and try again: height must be 100-250 cm, and rating the app needs an internet connection."}};

    // Meal plan made: 0 title, 1 text, 2 OK.
    public static String[][] dialog_box_content1 = {
            {"餐单已准备好", "你的30天瘦身餐单已经制定好了！请按次序每天查看餐单，并每5天量度一次体重。", "确定"},
            {"餐單已準備好", "你的30天瘦身餐單已經制定好了！請按次序每天查看餐單，並每5天量度一次體重。", "確定"},
            {"Meal Plan Ready",
                    "Your 30-day slim meal plan is ready! Follow the days in order and weigh yourself every 5 days.",
                    "OK"}};

    // 0 title, 1 question, 2 quit, 3 cancel.
    public static String[][] dialog_main_exit = {
            {"退出", "确定要退出应用吗？", "退出", "取消"},
            {"退出", "確定要退出應用程式嗎？", "退出", "取消"},
            {"Quit", "Are you sure you want to quit?", "Quit", "Cancel"}};

    // Menu: 0 language, 1 restart meal plan, 2 personal info.
    public static String[][] settings_text = {
            {"语言", "重新开始餐单", "个人资料"},
            {"語言", "重新開始餐單", "個人資料"},
            {"Language", "Restart Meal Plan", "Personal Info"}};

    // List-row title parts, parsed with char_pos: 0 weigh-in marker, 1 day prefix, 2 day suffix,
    // 3 meal-day suffix, 4 chart marker; then 5 weight chart, 6 BMI chart, 7 analysis button,
    // 8 weight data label, 9 BMI data label.
    public static String[][] msg_text = {
            {"量度体重", "第", " 天 ", " 天 餐单", "图表分析",
                    "体重变化图", "BMI变化图", "分析报告", "体重（公斤）", "BMI"},
            {"量度體重", "第", " 天 ", " 天 餐單", "圖表分析",
                    "體重變化圖", "BMI變化圖", "分析報告", "體重（公斤）", "BMI"},
            {"Weigh-in", "Day ", " - ", " - Meal plan", "Charts",
                    "Weight Chart", "BMI Chart", "Analysis", "Weight (kg)", "BMI"}};

    // Cuts of a row title: 0..1 the day number, 2..3 the day title of a meal row.
    public static int[][] char_pos = {{1, 3, 0, 5}, {1, 3, 0, 5}, {4, 6, 0, 6}};

    // Rows opened out of order: 0 title, 1 text followed by the next day number, 2 OK.
    public static String[][] meal_frag_please_choose_one_by_one = {
            {"请逐一完成", "请按次序逐一完成，下一个是第", "确定"},
            {"請逐一完成", "請按次序逐一完成，下一個是第", "確定"},
            {"Please choose one by one", "Please open the rows in order. The next one is day ", "OK"}};

    // 0 title, 1 text, 2 OK.
    public static String[][] please_input_weight = {
            {"请输入体重", "请输入你的体重（公斤），范围为20至300。", "确定"},
            {"請輸入體重", "請輸入你的體重（公斤），範圍為20至300。", "確定"},
            {"Enter Your Weight", "Please enter your weight in kg, from 20 to 300.", "OK"}};

    // 0 underweight, 1 normal, 2 overweight, 3 obese, 4 analysis dialog title.
    public static String[][] bmi_text = {
            {"过轻", "正常", "过重", "肥胖", "体重及BMI分析"},
            {"過輕", "正常", "過重", "肥胖", "體重及BMI分析"},
            {"Underweight", "Normal", "Overweight", "Obese", "Weight & BMI Analysis"}};

    // BMI bands shown under the BMI chart.
    public static String[] BMI_categories = {
            "BMI分类：\n过轻：低于18.5\n正常：18.5 - 24.9\n过重：25 - 29.9\n肥胖：30或以上",
            "BMI分類：\n過輕：低於18.5\n正常：18.5 - 24.9\n過重：25 - 29.9\n肥胖：30或以上",
            "BMI categories:\nUnderweight: below 18.5\nNormal: 18.5 - 24.9\nOverweight: 25 - 29.9\nObese: 30 or above"};

    // 0 dialog title; k + 1 is the reminder for list row k (rows 0 to 39).
    public static String[][] tv_reminder_text = {
            {"今日提醒",
                    // row 0: weigh-in day 0
                    "开始前，请在早上如厕后、早餐前量度体重，然后输入你的体重，这就是你的起点。",
                    // rows 1-5: days 1-5
                    "欢迎来到第1天！请按照今天餐单的份量进食，并每天喝至少8杯水。",
                    "进食时要细嚼慢咽，大脑大约需要20分钟才会感到饱。",
                    "用清水、无糖茶或黑咖啡代替含糖饮品。",
                    "今晚先准备好明天的餐点，忙碌时就不会被快餐诱惑。",
                    "先用蔬菜装满半个餐盘，蔬菜热量低又有饱足感。",
                    // row 6: weigh-in day 5
                    "量度体重时间：请在早上早餐前，用上次同一个体重秤、穿着相近的衣服量度体重，然后输入你的体重。",
                    // rows 7-11: days 6-10
                    "多选蒸、煮或烤的食物，少吃油炸食物，减少隐藏的油分。",
                    "完成一星期了！今天加入30分钟快步走，让效果更明显。",
                    "留意食物标签，小心酱料和零食中隐藏的糖和盐。",
                    "两餐之间觉得饿？喝一杯水或吃一个水果，不要吃饼干或薯片。",
                    "晚餐最好在睡前至少三小时吃完。",
                    // row 12: weigh-in day 10; row 13: charts day 10
                    "量度体重时间：请在早上早餐前量度体重并输入，让我们为你绘制10天的图表。",
                    "你已完成首10天！请查看体重和BMI图表，并点击“分析报告”了解你的进度。",
                    // rows 14-18: days 11-15
                    "每晚睡足7至8小时，睡眠不足会令你第二天更容易饿。",
                    "改用较小的碗碟，同样的份量看起来更多，也更有满足感。",
                    "酱汁和沙拉酱另外放，只用少量。",
                    "已经两星期了！选择糙米、燕麦等全谷类食物，饱足感更持久。",
                    "外出用餐时，选择清汤和蒸煮的菜式，避免油炸食物。",
                    // row 19: weigh-in day 15
                    "已经过了一半！请在早上早餐前量度体重，然后输入你的体重。",
                    // rows 20-24: days 16-20
                    "不要省略早餐，吃一顿好的早餐有助避免之后暴饮暴食。",
                    "每餐加入一些蛋白质，例如鸡蛋、鱼、豆腐或瘦肉，让你更耐饿。",
                    "减少盐分摄取，可以减轻水肿和腹胀。",
                    "避免一边看电视或手机一边吃饭，专心进食更容易察觉自己已经饱了。",
                    "少喝酒，酒精饮品热量高，也会令你更想吃零食。",
                    // row 25: weigh-in day 20; row 26: charts day 20
                    "量度体重时间：请在早上早餐前量度体重，并输入体重以绘制20天的图表。",
                    "第20天检查：查看你的体重和BMI图表，并阅读分析，了解过去10天的进度。",
                    // rows 27-31: days 21-25
                    "完成三星期了！选择新鲜水果而不是果汁，可以摄取更多纤维、更少糖分。",
                    "感到压力时，去散步或做伸展运动，不要伸手拿零食。",
                    "今天用楼梯代替电梯，小小的活动也会积少成多。",
                    "预先准备健康小吃，例如原味酸奶或一小把无盐坚果，饿的时候就不会乱吃。",
                    "每餐前先喝一杯水，有助更快感到饱足。",
                    // row 32: weigh-in day 25
                    "量度体重时间：请在早上早餐前量度体重并输入。只剩下五天了！",
                    // rows 33-37: days 26-30
                    "偶尔失手也不要放弃，下一餐重新跟随餐单就可以了。",
                    "让餐盘更多彩，不同颜色的蔬菜提供不同的营养。",
                    "完成四星期了！继续留意份量，份量很容易不知不觉地越吃越多。",
                    "想一想，完成30天后你会保留哪些健康习惯。",
                    "餐单的最后一天！好好享受今天的餐点，为自己的努力感到自豪。",
                    // row 38: weigh-in day 30; row 39: charts day 30
                    "最后一次量度体重：请在早上早餐前量度体重并输入，完成你的30天记录。",
                    "恭喜你完成30天餐单！请查看你的体重和BMI图表，并阅读30天的分析报告。"},
            {"今日提醒",
                    // row 0: weigh-in day 0
                    "開始前，請在早上如廁後、早餐前量度體重，然後輸入你的體重，這就是你的起點。",
                    // rows 1-5: days 1-5
                    "歡迎來到第1天！請按照今天餐單的份量進食，並每天喝至少8杯水。",
                    "進食時要細嚼慢嚥，大腦大約需要20分鐘才會感到飽。",
                    "用清水、無糖茶或黑咖啡代替含糖飲品。",
                    "今晚先準備好明天的餐點，忙碌時就不會被快餐誘惑。",
                    "先用蔬菜裝滿半個餐盤，蔬菜熱量低又有飽足感。",
                    // row 6: weigh-in day 5
                    "量度體重時間：請在早上早餐前，用上次同一個體重磅、穿著相近的衣服量度體重，然後輸入你的體重。",
                    // rows 7-11: days 6-10
                    "多選蒸、煮或烤的食物，少吃油炸食物，減少隱藏的油分。",
                    "完成一星期了！今天加入30分鐘快步走，讓效果更明顯。",
                    "留意食物標籤，小心醬料和零食中隱藏的糖和鹽。",
                    "兩餐之間覺得餓？喝一杯水或吃一個水果，不要吃餅乾或薯片。",
                    "晚餐最好在睡前至少三小時吃完。",
                    // row 12: weigh-in day 10; row 13: charts day 10
                    "量度體重時間：請在早上早餐前量度體重並輸入，讓我們為你繪製10天的圖表。",
                    "你已完成首10天！請查看體重和BMI圖表，並按「分析報告」了解你的進度。",
                    // rows 14-18: days 11-15
                    "每晚睡足7至8小時，睡眠不足會令你第二天更容易肚餓。",
                    "改用較小的碗碟，同樣的份量看起來更多，也更有滿足感。",
                    "醬汁和沙律醬另上，只用少量。",
                    "已經兩星期了！選擇糙米、燕麥等全穀類食物，飽足感更持久。",
                    "外出用餐時，選擇清湯和蒸煮的菜式，避免油炸食物。",
                    // row 19: weigh-in day 15
                    "已經過了一半！請在早上早餐前量度體重，然後輸入你的體重。",
                    // rows 20-24: days 16-20
                    "不要省略早餐，吃一頓好的早餐有助避免之後暴飲暴食。",
                    "每餐加入一些蛋白質，例如雞蛋、魚、豆腐或瘦肉，讓你更耐餓。",
                    "減少鹽分攝取，可以減輕水腫和腹脹。",
                    "避免一邊看電視或手機一邊吃飯，專心進食更容易察覺自己已經飽了。",
                    "少喝酒，酒精飲品熱量高，也會令你更想吃零食。",
                    // row 25: weigh-in day 20; row 26: charts day 20
                    "量度體重時間：請在早上早餐前量度體重，並輸入體重以繪製20天的圖表。",
                    "第20天檢查：查看你的體重和BMI圖表，並閱讀分析，了解過去10天的進度。",
                    // rows 27-31: days 21-25
                    "完成三星期了！選擇新鮮水果而不是果汁，可以攝取更多纖維、更少糖分。",
                    "感到壓力時，去散步或做伸展運動，不要伸手拿零食。",
                    "今天用樓梯代替電梯，小小的活動也會積少成多。",
                    "預先準備健康小吃，例如原味乳酪或一小把無鹽果仁，肚餓時就不會亂吃。",
                    "每餐前先喝一杯水，有助更快感到飽足。",
                    // row 32: weigh-in day 25
                    "量度體重時間：請在早上早餐前量度體重並輸入。只剩下五天了！",
                    // rows 33-37: days 26-30
                    "偶爾失手也不要放棄，下一餐重新跟隨餐單就可以了。",
                    "讓餐盤更多彩，不同顏色的蔬菜提供不同的營養。",
                    "完成四星期了！繼續留意份量，份量很容易不知不覺地越吃越多。",
                    "想一想，完成30天後你會保留哪些健康習慣。",
                    "餐單的最後一天！好好享受今天的餐點，為自己的努力感到自豪。",
                    // row 38: weigh-in day 30; row 39: charts day 30
                    "最後一次量度體重：請在早上早餐前量度體重並輸入，完成你的30天記錄。",
                    "恭喜你完成30天餐單！請查看你的體重和BMI圖表，並閱讀30天的分析報告。"},
            {"Today's Reminder",
                    // row 0: weigh-in day 0
                    "Before you start, weigh yourself in the morning after using the toilet and before breakfast, then enter your weight. This is your starting point.",
                    // rows 1-5: days 1-5
                    "Welcome to Day 1! Stick to the portions in today's meals and drink at least 8 glasses of water.",
                    "Eat slowly and chew well; your brain needs about 20 minutes to feel full.",
                    "Swap sugary drinks for water, unsweetened tea or black coffee.",
                    "Prepare tomorrow's meals tonight, so fast food won't tempt you when you are busy.",
                    "Fill half your plate with vegetables first; they are filling and low in calories.",
                    // row 6: weigh-in day 5
                    "Weigh-in time: weigh yourself in the morning before breakfast, on the same scale and in similar clothes as last time, then enter your weight.",
                    // rows 7-11: days 6-10
                    "Choose steamed, boiled or grilled food over fried food to cut hidden oil.",
                    "One week done! Add a 30-minute brisk walk today to boost your progress.",
                    "Read food labels and watch out for hidden sugar and salt in sauces and snacks.",
                    "Hungry between meals? Have a glass of water or a piece of fruit instead of biscuits or crisps.",
                    "Try to finish dinner at least three hours before bedtime.",
                    // row 12: weigh-in day 10; row 13: charts day 10
                    "Weigh-in time: weigh yourself in the morning before breakfast and enter your weight, so we can draw your 10-day chart.",
                    "Your first 10 days are done! Check your weight and BMI charts, then tap Analysis to see how you are doing.",
                    // rows 14-18: days 11-15
                    "Sleep 7 to 8 hours a night; too little sleep makes you hungrier the next day.",
                    "Use a smaller plate and bowl; the same portion looks bigger and feels more satisfying.",
                    "Keep sauces and dressings on the side and use only a little.",
                    "Two weeks in! Choose whole grains such as brown rice or oats to stay full longer.",
                    "Eating out? Pick clear soups and steamed dishes, and skip the deep-fried ones.",
                    // row 19: weigh-in day 15
                    "Halfway there! Weigh yourself in the morning before breakfast, then enter your weight.",
                    // rows 20-24: days 16-20
                    "Don't skip breakfast; a proper breakfast helps you avoid overeating later in the day.",
                    "Add some protein, such as eggs, fish, tofu or lean meat, to every meal to stay full longer.",
                    "Cut down on salt to reduce water retention and bloating.",
                    "Avoid eating in front of the TV or your phone; paying attention helps you notice when you are full.",
                    "Limit alcohol; drinks are high in calories and make you more likely to snack.",
                    // row 25: weigh-in day 20; row 26: charts day 20
                    "Weigh-in time: weigh yourself in the morning before breakfast and enter your weight for your 20-day chart.",
                    "Day 20 check: look at your weight and BMI charts and read the analysis of your last 10 days.",
                    // rows 27-31: days 21-25
                    "Three weeks done! Choose fresh fruit over fruit juice for more fibre and less sugar.",
                    "Feeling stressed? Go for a walk or stretch instead of reaching for snacks.",
                    "Take the stairs instead of the lift today; small moves add up.",
                    "Plan a healthy snack, such as plain yoghurt or a handful of unsalted nuts, so hunger doesn't catch you off guard.",
                    "Drink a glass of water before each meal; it helps you feel full sooner.",
                    // row 32: weigh-in day 25
                    "Weigh-in time: weigh yourself in the morning before breakfast and enter your weight. Only five days to go!",
                    // rows 33-37: days 26-30
                    "Had a slip-up? Don't give up; just get back to the plan at your next meal.",
                    "Add more colour to your plate; different vegetables give you different nutrients.",
                    "Four weeks done! Keep measuring your portions; they easily creep up little by little.",
                    "Think about which healthy habits from this plan you will keep after day 30.",
                    "The last day of the plan! Enjoy today's meals and be proud of how far you have come.",
                    // row 38: weigh-in day 30; row 39: charts day 30
                    "Final weigh-in: weigh yourself in the morning before breakfast and enter your weight to complete your 30-day record.",
                    "Congratulations on finishing the 30-day plan! Check your weight and BMI charts and read your 30-day analysis."}};

    // 0 reminder, 1 tip, 2 confirm, 3 cancel.
    public static String[][] tv_reminder_title = {
            {"提醒", "小贴士", "确定", "取消"},
            {"提醒", "小貼士", "確定", "取消"},
            {"Reminder", "Tip", "OK", "Cancel"}};
}
