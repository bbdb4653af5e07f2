__declspec(dllexport) int answer(void) { return 42; }
int start(void) { return answer(); }
